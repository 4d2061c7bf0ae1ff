// Stand-in for Minecraft's TranslationTextComponent: the key followed by its arguments, untranslated.
package net.minecraft.util.text;

import java.util.Arrays;
import java.util.stream.Collectors;

public class TranslationTextComponent implements ITextComponent {
    private final String text;
    public TranslationTextComponent(String key, Object... args) {
        // Arguments trail the key as [a, b] here, while Minecraft puts them into the key's slots.
        this.text = args.length == 0 ? key : key + Arrays.stream(args)
                .map(a -> a instanceof ITextComponent ? ((ITextComponent) a).func_150260_c() : String.valueOf(a))
                .collect(Collectors.joining(", ", "[", "]"));
    }
    public String func_150260_c() { return text; }
}
