// Bridge helper for b.c.b.i: hands on to BasicTextField(TextFieldState, …) in compiled form.
package b.c.b.i;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class Internal {
    private Internal() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void basicTextField(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly,
            InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions,
            KeyboardActionHandler onKeyboardAction, TextFieldLineLimits lineLimits, Function2 onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, OutputTransformation outputTransformation,
            TextFieldDecorator decorator, ScrollState scrollState, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(state, modifier, enabled, readOnly, inputTransformation, textStyle, keyboardOptions,
                onKeyboardAction, lineLimits, onTextLayout, interactionSource, cursorBrush, outputTransformation, decorator,
                scrollState, composer, changed, changed1, defaults);
    }
}
