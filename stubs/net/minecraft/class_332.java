// Stand-in for Minecraft's draw context: prints each thing drawn, at its place after the matrix.
package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {

    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("text \"" + text.string() + "\" " + at(centerX, y));
    }

    void fill(int x1, int y1, int x2, int y2) {
        System.out.println("rect " + at(x1, y1) + " " + at(x2, y2));
    }

    void widget(class_2561 message, int x, int y, int width, int height) {
        System.out.println("widget \"" + message.string() + "\" " + at(x, y) + " " + width + "x" + height);
    }

    private String at(float x, float y) {
        Vector2f point = matrices.transformPosition(x, y, new Vector2f());
        return point.x + "," + point.y;
    }
}
