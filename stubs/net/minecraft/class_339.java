// Stand-in for Minecraft's clickable widget: a box with a message, drawn and clicked.
package net.minecraft;

public abstract class class_339 {

    int x;
    int y;
    int width;
    int height;
    private class_2561 message;

    class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.widget(message, x, y, width, height);
    }

    abstract void onClick(double mouseX);
}
