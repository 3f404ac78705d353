/*
 * Describes, as Apollo compiled selections, what the AcceptCampaign mutation requests. The root
 * field takes an id argument bound to the operation's id variable and selects __typename plus the
 * RACDeliverableItem fragment's fields.
 */
package com.nordavan.callin.mutation.campaign.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.RACDeliverableItemSelections
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.RACDeliverable

@Suppress("UNUSED_EXPRESSION", "RemoveEmptyParenthesesFromAnnotationEntry",
    "SENSELESS_COMPARISON",
    "NAME_SHADOWING", "PackageName", "UNUSED_ANONYMOUS_PARAMETER")
object AcceptCampaignMutationSelections {
   /**
    * This must be declared before __root, because object properties initialize top to bottom;
    * reversed, __root would capture an uninitialized list. The fragment applies only to the
    * RACDeliverable type.
    */
   private val __AcceptCampaign: List<CompiledSelection> =
       listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
   ).build(), CompiledFragment.Builder(
      typeCondition = "RACDeliverable",
      possibleTypes = listOf("RACDeliverable")
   ).selections(RACDeliverableItemSelections.__root).build())

   /**
    * notNull marks the result as non-null, which is what the response adapter's !! relies on.
    */
   val __root: List<CompiledSelection> =
       listOf(CompiledField.Builder(
      name = "AcceptCampaign",
      type =
          RACDeliverable.type.notNull()
   ).arguments(listOf(CompiledArgument.Builder("id",
       CompiledVariable("id")).build())).selections(__AcceptCampaign).build())
}
