// Stand-in for Minecraft's slider: a click sets its value to where it falls along it.
package net.minecraft;

public abstract class class_357 extends class_339 {

    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    @Override
    void onClick(double mouseX) {
        field_22753 = (mouseX - x) / width;
        method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
