// Bridge: obfuscated androidx.compose.ui.node.ComposeUiNode.Companion, handed on to ComposeUiNode beside it.
package b.c.f.m;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class p {
    public static final p a_2 = new p();
    public static final p a = a_2;

    private p() {}

    public Function0<androidx.compose.ui.node.ComposeUiNode> a() { return ComposeUiNode.Companion.getConstructor(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, Modifier, Unit> b() { return ComposeUiNode.Companion.getSetModifier(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, CompositionLocalMap, Unit> c() { return ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, MeasurePolicy, Unit> d() { return ComposeUiNode.Companion.getSetMeasurePolicy(); }
    public Function2<androidx.compose.ui.node.ComposeUiNode, Integer, Unit> e() { return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
}
