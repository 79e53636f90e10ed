// Stand-in for the game's chat Component: a text and its Style, an RGB colour.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class Component {
    public final String text;
    public final Style style;

    private Component(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public static Component m_237113_(String text) { return new Component(text, new Style(null)); }

    public Component m_130938_(UnaryOperator<Style> styler) { return new Component(text, styler.apply(style)); }

    @Override
    public String toString() { return text; }

    public record Style(Integer color) {
        public Style m_178520_(int rgb) { return new Style(rgb); }
    }
}
