// Stand-in for Minecraft's screen: its widgets, drawn in order and clicked at a point.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {

    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37063(class_339 widget) {
        children.add(widget);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    void click(double mouseX, double mouseY) {
        for (class_339 child : children) {
            if (mouseX >= child.x && mouseX < child.x + child.width
                    && mouseY >= child.y && mouseY < child.y + child.height) {
                child.onClick(mouseX);
                return;
            }
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
