// Stand-in for Minecraft's boss bar HUD: one bar, 182x5, where the game places it.
package net.minecraft;

public class class_337 {

    public void method_1796(class_332 context) {
        int x = class_310.method_1551().method_22683().method_4486() / 2 - 91;
        context.fill(x, 12, x + 182, 17);
    }
}
