/*
 * Gives Mod Menu a factory that builds a BossBarConfigScreen around whatever parent it receives,
 * which the screen returns to.
 */
package com.obdatra;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new BossBarConfigScreen(parent);
    }
}
