package com.nordavan.callin.ui.campaign
