/*
 * Builds the column body of the canvas-text selection layout. It reads the live room from the view
 * model, unwraps its canvas text into unsaved, saved and active lists of RoomCanvasTextItem, and
 * hands them to a constraint layout drawn by ConstraintLayoutContent. That layout is set up inline
 * with a measurer, a scope and a remeasure flag kept across recompositions. Sheet callbacks from
 * outside pass through untouched. Two callbacks made here send add, remove and delete actions back
 * to the view model.
 */
package com.nordavan.callin.ui.room.elements.text;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import com.nordavan.callin.data.network.Resource;
import com.nordavan.callin.fragment.CanvasItem;
import com.nordavan.callin.fragment.RoomCanvasTextItem;
import com.nordavan.callin.fragment.RoomItem;
import com.nordavan.callin.ui.room.live.LiveRoomViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose invokes this as a content lambda; the constructor arguments are captured once and reused
 * on every call.
 */
final class SelectCanvasTextLayoutContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final LiveRoomViewModel viewModel;
    private final Function1<? super RoomCanvasTextItem, Unit> showEditTextSheet;
    /**
     * Change flags from the enclosing call; they are not read here but are forwarded unchanged to
     * ConstraintLayoutContent.
     */
    private final int dirty;
    private final Function2<? super String, ? super String, Unit> showInfoSheet;
    private final Function1<? super String, Unit> showAddTextSheet;

    SelectCanvasTextLayoutContent(LiveRoomViewModel viewModel,
            Function1<? super RoomCanvasTextItem, Unit> showEditTextSheet, int dirty,
            Function2<? super String, ? super String, Unit> showInfoSheet,
            Function1<? super String, Unit> showAddTextSheet) {
        this.viewModel = viewModel;
        this.showEditTextSheet = showEditTextSheet;
        this.dirty = dirty;
        this.showInfoSheet = showInfoSheet;
        this.showAddTextSheet = showAddTextSheet;
    }

    @Override
    public Unit invoke(ColumnScope columnScope, Composer composer, Integer i) {
        // Runs the body unless the change flags match the skippable pattern and the composer is
        // skipping, in which case the previous output is kept.
        if ((i & 81) != 16 || !composer.getSkipping()) {
            // Trace events are emitted only while a trace is recorded, and the matching end call
            // below uses the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1047007719,
                        i,
                        -1,
                        "com.nordavan.callin.ui.room.elements.text.SelectCanvasTextBottomSheet.SelectCanvasTextLayout.<anonymous> (SelectCanvasTextBottomSheet.kt:205)"
                );
            }
            // toData may give null, and each step of the chain below tolerates null, so a room
            // without canvas data yields three empty lists instead of failing.
            RoomItem roomItem = (RoomItem) ((Resource) viewModel.getLiveRoomResponse().getValue()).toData();
            RoomItem.Canvas canvas = roomItem != null ? roomItem.getCanvas() : null;
            RoomItem.Canvas.Fragments fragments = canvas != null ? canvas.getFragments() : null;
            CanvasItem fragment = fragments != null ? fragments.getCanvasItem() : null;

            // Each unsaved entry is unwrapped to its RoomCanvasTextItem in source order, so three
            // entries give a three-item list; a null list ends up empty just like an empty one.
            List<CanvasItem.TextUnsaved> textUnsaved = fragment != null ? fragment.getTextUnsaved() : null;
            List<RoomCanvasTextItem> textItemsUnsaved;
            if (textUnsaved != null) {
                textItemsUnsaved = new ArrayList<>(textUnsaved.size());
                for (CanvasItem.TextUnsaved unsaved : textUnsaved) {
                    textItemsUnsaved.add(unsaved.getFragments().getRoomCanvasTextItem());
                }
            } else {
                textItemsUnsaved = CollectionsKt.emptyList();
            }

            // Saved entries follow the same unwrap rule as the unsaved ones.
            List<CanvasItem.TextSaved> textSaved = fragment != null ? fragment.getTextSaved() : null;
            List<RoomCanvasTextItem> textItemsSaved;
            if (textSaved != null) {
                textItemsSaved = new ArrayList<>(textSaved.size());
                for (CanvasItem.TextSaved saved : textSaved) {
                    textItemsSaved.add(saved.getFragments().getRoomCanvasTextItem());
                }
            } else {
                textItemsSaved = CollectionsKt.emptyList();
            }

            // Active entries are unwrapped the same way, and the content receives each of the
            // three groups as a separate list.
            List<CanvasItem.TextActive> textActive = fragment != null ? fragment.getTextActive() : null;
            List<RoomCanvasTextItem> textItemsActive;
            if (textActive != null) {
                textItemsActive = new ArrayList<>(textActive.size());
                for (CanvasItem.TextActive active : textActive) {
                    textItemsActive.add(active.getFragments().getRoomCanvasTextItem());
                }
            } else {
                textItemsActive = CollectionsKt.emptyList();
            }

            // The view model's timer map is read at composition time and passed on as a raw Map.
            Map timersRemaining = (Map) viewModel.getCanvasTextTimerMap().getValue();
            // true adds the item to the live room and false removes it; with no live room id
            // neither call is made and the action is dropped.
            Function2<Boolean, RoomCanvasTextItem, Unit> addToRoom = (add, textItem) -> {
                String roomId = viewModel.getLiveRoomId();
                if (roomId != null) {
                    if (add) {
                        viewModel.addCanvasTextToRoom(roomId, textItem);
                    } else {
                        viewModel.removeCanvasTextFromRoom(roomId, textItem);
                    }
                }
                return Unit.INSTANCE;
            };

            // Forwards the index and item straight to deleteCanvasText, with no room id check,
            // unlike addToRoom.
            Function2<Integer, RoomCanvasTextItem, Unit> deleteText = (canvasItemIndex, textItem) -> {
                viewModel.deleteCanvasText(canvasItemIndex, textItem);
                return Unit.INSTANCE;
            };
            // Fills the full width and takes its height from the content, centred vertically;
            // false keeps that height within the incoming maximum.
            Modifier modifier = SizeKt.wrapContentHeight(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    Alignment.Companion.getCenterVertically(),
                    false);
            // Inlined ConstraintLayout: remembered measurer, layout scope and remeasure flag
            composer.startReplaceableGroup(-270267587);
            ComposerKt.sourceInformation(composer, "C(ConstraintLayout)P(1,2)");
            composer.startReplaceableGroup(-3687241);
            ComposerKt.sourceInformation(composer, "C(remember):Composables.kt#9igjgp");
            // On first composition the slot holds the Empty sentinel, so a Measurer is created and
            // stored, and later passes reuse that instance. The three remember groups must keep
            // this order because slots are matched by position.
            Object v = composer.rememberedValue();
            if (v == Composer.Companion.getEmpty()) {
                v = new Measurer();
                composer.updateRememberedValue(v);
            }
            composer.endReplaceableGroup();
            Measurer measurer = (Measurer) v;
            composer.startReplaceableGroup(-3687241);
            ComposerKt.sourceInformation(composer, "C(remember):Composables.kt#9igjgp");
            Object v2 = composer.rememberedValue();
            if (v2 == Composer.Companion.getEmpty()) {
                v2 = new ConstraintLayoutScope();
                composer.updateRememberedValue(v2);
            }
            composer.endReplaceableGroup();
            ConstraintLayoutScope scope = (ConstraintLayoutScope) v2;
            composer.startReplaceableGroup(-3687241);
            ComposerKt.sourceInformation(composer, "C(remember):Composables.kt#9igjgp");
            Object v4 = composer.rememberedValue();
            if (v4 == Composer.Companion.getEmpty()) {
                // The remeasure flag starts false and uses structural equality, so writing the
                // same value again does not invalidate its readers.
                v4 = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.<Boolean>structuralEqualityPolicy());
                composer.updateRememberedValue(v4);
            }
            composer.endReplaceableGroup();
            // Builds the measure policy from the remembered scope, flag and measurer; the returned
            // pair also carries a callback handed to the content.
            Pair<MeasurePolicy, Function0<Unit>> measureResult =
                    ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                            257,
                            scope,
                            (MutableState<Boolean>) v4,
                            measurer,
                            composer,
                            4544
                    );
            MeasurePolicy measurePolicy = measureResult.component1();
            Function0<Unit> measureCallback = measureResult.component2();
            // Lays out the children with that policy and adds semantics from the measurer without
            // merging descendants. The content receives the three lists, the timers, the local and
            // sheet callbacks, the change flags, the view model and the room item.
            LayoutKt.MultiMeasureLayout(
                    SemanticsModifierKt.semantics(modifier, false,
                            (Function1) new ConstraintLayoutSemantics(measurer)),
                    (Function2) ComposableLambdaKt.composableLambda(
                            composer,
                            -819894182,
                            true,
                            new ConstraintLayoutContent(
                                    scope,
                                    6,
                                    measureCallback,
                                    textItemsUnsaved,
                                    textItemsSaved,
                                    timersRemaining,
                                    textItemsActive,
                                    addToRoom,
                                    showEditTextSheet,
                                    dirty,
                                    deleteText,
                                    viewModel,
                                    showInfoSheet,
                                    showAddTextSheet,
                                    roomItem
                            )
                    ), measurePolicy, composer, 48, 0);
            // Closes the group opened before the remember calls; each start needs its matching end
            // or the composer's slots fall out of step.
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the group stays as last emitted and no view model state is read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
