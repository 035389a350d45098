/*
 * Edits the shared ObdaTraClient.CONFIG through three sliders and three buttons. The constructor
 * copies scale and offsets from CONFIG, and method_25426 builds the sliders from those copies.
 * Only Save and Reset write back to CONFIG and call save(). Cancel and method_25419 hand the
 * stored parent to method_1507 and leave CONFIG unchanged. The nested slider classes convert
 * between their 0..1 field_22753 value and the config's units, and they rebuild their labels from
 * the converted value.
 */
package com.obdatra;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class BossBarConfigScreen extends class_437 {

    private final class_437 parent;
    /**
     * Starting values are copied once in the constructor and read only when method_25426 builds
     * the sliders. Nothing writes them back.
     */
    private float scale;
    private int offsetX;
    private int offsetY;

    private ScaleSlider scaleSlider;
    private OffsetSlider offsetXSlider;
    private OffsetSlider offsetYSlider;

    public BossBarConfigScreen(class_437 parent) {
        super(class_2561.method_43470("BossBar Resizer"));
        this.parent = parent;
        this.scale = ObdaTraClient.CONFIG.scale;
        this.offsetX = ObdaTraClient.CONFIG.offsetX;
        this.offsetY = ObdaTraClient.CONFIG.offsetY;
    }

    @Override
    protected void method_25426() {
        // The layout is centred on these two values. For example, field_22789 400 and field_22790
        // 240 give cx 200 and y 60. The sliders then sit at x 100 on rows 60, 90 and 120, Save and
        // Reset sit on row 160, and Cancel sits on row 190.
        int cx = this.field_22789 / 2;
        int y = this.field_22790 / 2 - 60;

        // Sliders are rebuilt from the constructor copies, not from their last positions, so
        // unsaved moves do not survive another call to method_25426.
        this.scaleSlider = new ScaleSlider(cx - 100, y, 200, 20, this.scale);
        this.offsetXSlider = new OffsetSlider(cx - 100, y + 30, 200, 20, this.offsetX, "Offset X");
        this.offsetYSlider = new OffsetSlider(cx - 100, y + 60, 200, 20, this.offsetY, "Offset Y");

        this.method_37063(this.scaleSlider);
        this.method_37063(this.offsetXSlider);
        this.method_37063(this.offsetYSlider);

        // Save stores the converted slider values, not the fields, so CONFIG gets what the labels
        // show, with each offset already rounded to an int by getOffset.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            ObdaTraClient.CONFIG.scale = this.scaleSlider.getScale();
            ObdaTraClient.CONFIG.offsetX = this.offsetXSlider.getOffset();
            ObdaTraClient.CONFIG.offsetY = this.offsetYSlider.getOffset();
            ObdaTraClient.CONFIG.save();
            this.field_22787.method_1507(this.parent);
        }).method_46434(cx - 102, y + 100, 100, 20).method_46431());

        // Reset saves the defaults at once. It then passes a fresh screen with the same parent to
        // method_1507, whose constructor re-reads those defaults into new sliders.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> {
            ObdaTraClient.CONFIG.scale = 1.0f;
            ObdaTraClient.CONFIG.offsetX = 0;
            ObdaTraClient.CONFIG.offsetY = 0;
            ObdaTraClient.CONFIG.save();
            this.field_22787.method_1507(new BossBarConfigScreen(this.parent));
        }).method_46434(cx + 2, y + 100, 100, 20).method_46431());

        // Cancel writes nothing, so any slider moves are simply dropped.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
            this.field_22787.method_1507(this.parent);
        }).method_46434(cx - 50, y + 130, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title is drawn centred at half of field_22789, 25 above the first slider row, after
        // the super call.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 85, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // Behaves like Cancel: the parent goes back to method_1507 and nothing is saved.
        this.field_22787.method_1507(this.parent);
    }

    // Maps the slider's 0..1 value onto a scale of 0.1..3.0
    @Environment(EnvType.CLIENT)
    static class ScaleSlider extends class_357 {

        /**
         * The initial value inverts getScale, so a scale of 1.0 gives (1.0 - 0.1) / 2.9, about
         * 0.31.
         */
        ScaleSlider(int x, int y, int width, int height, float initialScale) {
            super(x, y, width, height, class_2561.method_43470("Scale: " + String.format("%.2f", initialScale)),
                    (initialScale - 0.1f) / 2.9f);
        }

        float getScale() {
            // A value of 0 gives 0.1 and a value of 1 gives 3.0. For example, 0.5 gives 0.1 + 1.45
            // = 1.55.
            return 0.1f + (float) this.field_22753 * 2.9f;
        }

        @Override
        protected void method_25346() {
            // The label shows two decimals, for example "Scale: 1.55", and String.format uses the
            // default locale's decimal separator.
            this.method_25355(class_2561.method_43470("Scale: " + String.format("%.2f", getScale())));
        }

        /**
         * Left empty because this slider never writes CONFIG itself; Save reads getScale instead.
         */
        @Override
        protected void method_25344() {
        }
    }

    // Maps the slider's 0..1 value onto an offset of -500..500
    @Environment(EnvType.CLIENT)
    static class OffsetSlider extends class_357 {

        private final String label;

        OffsetSlider(int x, int y, int width, int height, int initialOffset, String label) {
            // The initial value is (offset + 500) / 1000, so 0 gives 0.5 and -500 gives 0.
            super(x, y, width, height, class_2561.method_43470(label + ": " + initialOffset),
                    (initialOffset + 500.0) / 1000.0);
            this.label = label;
        }

        int getOffset() {
            // Rounds to the nearest int. For example, 0.2346 gives 234.6 - 500 = -265.4, which
            // rounds to -265.
            return (int) Math.round(this.field_22753 * 1000.0 - 500.0);
        }

        @Override
        protected void method_25346() {
            // The stored label lets the refresh rebuild text such as "Offset X: -265".
            this.method_25355(class_2561.method_43470(label + ": " + getOffset()));
        }

        @Override
        protected void method_25344() {
        }
    }
}
