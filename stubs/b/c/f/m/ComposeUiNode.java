// Bridge: androidx.compose.ui.node.ComposeUiNode.Companion (@PublishedApi internal, so reached from Java) under its own name.
package b.c.f.m;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode {
    public static final ComposeUiNode Companion = new ComposeUiNode();

    private ComposeUiNode() {}

    public Function0<androidx.compose.ui.node.ComposeUiNode> getConstructor() { return androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, Modifier, Unit> getSetModifier() { return androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, CompositionLocalMap, Unit> getSetResolvedCompositionLocals() { return androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, MeasurePolicy, Unit> getSetMeasurePolicy() { return androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, Integer, Unit> getSetCompositeKeyHash() { return androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash(); }
}
