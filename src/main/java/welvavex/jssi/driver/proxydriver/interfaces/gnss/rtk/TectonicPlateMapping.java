/*
 * Pairs each public TectonicPlate constant with the same-named TectonicPlateProxy constant in one
 * shared TwoWayMapping, so plate values can be converted between the public enum and the
 * proxy-side enum. All pairs are registered inside the initMappings override through addMapping,
 * and the class holds no other state or behavior. SsiRTXQuickStart reads a mapping of the same
 * kind through getKeyFor, passing the proxy-side value to get the public one back.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TectonicPlateProxy;
import welvavex.jssi.interfaces.gnss.TectonicPlate;

/**
 * Declares no instance members; all of its content is the static table below.
 */
public class TectonicPlateMapping {

    /**
     * Public, static and final, so every caller shares this one anonymous TwoWayMapping subclass,
     * built when TectonicPlateMapping is first initialized; final fixes the reference, not the
     * pairs held inside it.
     */
    public static final TwoWayMapping<TectonicPlate, TectonicPlateProxy> plateProxies =
            new TwoWayMapping<TectonicPlate, TectonicPlateProxy>(){
                // Every call passes the TectonicPlate constant first and the TectonicPlateProxy
                // constant second, matching the order of the type arguments
                // TwoWayMapping<TectonicPlate, TectonicPlateProxy> above.
                @Override
                public void initMappings() {
                    // The 57 pairs run in alphabetical order of plate name, one pair per call; a
                    // plate added to either enum needs a matching line here, or it has no partner
                    // in this table.
                    addMapping(TectonicPlate.AegeanSea, TectonicPlateProxy.TectonicPlate_AegeanSea);
                    addMapping(TectonicPlate.Altiplano, TectonicPlateProxy.TectonicPlate_Altiplano);
                    addMapping(TectonicPlate.Amur, TectonicPlateProxy.TectonicPlate_Amur);
                    addMapping(TectonicPlate.Anatolia, TectonicPlateProxy.TectonicPlate_Anatolia);
                    addMapping(TectonicPlate.Antarctica, TectonicPlateProxy.TectonicPlate_Antarctica);
                    addMapping(TectonicPlate.Arabia, TectonicPlateProxy.TectonicPlate_Arabia);
                    addMapping(TectonicPlate.Australia, TectonicPlateProxy.TectonicPlate_Australia);
                    addMapping(TectonicPlate.BalmoralReef, TectonicPlateProxy.TectonicPlate_BalmoralReef);
                    addMapping(TectonicPlate.BandaSea, TectonicPlateProxy.TectonicPlate_BandaSea);
                    addMapping(TectonicPlate.BirdsHead, TectonicPlateProxy.TectonicPlate_BirdsHead);
                    addMapping(TectonicPlate.Burma, TectonicPlateProxy.TectonicPlate_Burma);
                    addMapping(TectonicPlate.Capricorn, TectonicPlateProxy.TectonicPlate_Capricorn);
                    addMapping(TectonicPlate.Caribbean, TectonicPlateProxy.TectonicPlate_Caribbean);
                    addMapping(TectonicPlate.Caroline, TectonicPlateProxy.TectonicPlate_Caroline);
                    addMapping(TectonicPlate.Cocos, TectonicPlateProxy.TectonicPlate_Cocos);
                    addMapping(TectonicPlate.ConwayReef, TectonicPlateProxy.TectonicPlate_ConwayReef);
                    addMapping(TectonicPlate.Easter, TectonicPlateProxy.TectonicPlate_Easter);
                    addMapping(TectonicPlate.Eurasia, TectonicPlateProxy.TectonicPlate_Eurasia);
                    addMapping(TectonicPlate.Futuna, TectonicPlateProxy.TectonicPlate_Futuna);
                    addMapping(TectonicPlate.Galapagos, TectonicPlateProxy.TectonicPlate_Galapagos);
                    addMapping(TectonicPlate.India, TectonicPlateProxy.TectonicPlate_India);
                    // Similar-looking names such as JuanDeFuca and JuanFernandez, or NorthBismarck
                    // and SouthBismarck further down, each pair only with their exact namesake on
                    // the proxy side, so a copied line must have both halves renamed.
                    addMapping(TectonicPlate.JuanDeFuca, TectonicPlateProxy.TectonicPlate_JuanDeFuca);
                    addMapping(TectonicPlate.JuanFernandez, TectonicPlateProxy.TectonicPlate_JuanFernandez);
                    addMapping(TectonicPlate.Kermadec, TectonicPlateProxy.TectonicPlate_Kermadec);
                    addMapping(TectonicPlate.Lwandle, TectonicPlateProxy.TectonicPlate_Lwandle);
                    addMapping(TectonicPlate.Macquarie, TectonicPlateProxy.TectonicPlate_Macquarie);
                    addMapping(TectonicPlate.Manus, TectonicPlateProxy.TectonicPlate_Manus);
                    addMapping(TectonicPlate.Maoke, TectonicPlateProxy.TectonicPlate_Maoke);
                    addMapping(TectonicPlate.Mariana, TectonicPlateProxy.TectonicPlate_Mariana);
                    addMapping(TectonicPlate.MoluccaSea, TectonicPlateProxy.TectonicPlate_MoluccaSea);
                    addMapping(TectonicPlate.Nazca, TectonicPlateProxy.TectonicPlate_Nazca);
                    addMapping(TectonicPlate.NewHebrides, TectonicPlateProxy.TectonicPlate_NewHebrides);
                    addMapping(TectonicPlate.Niuafoou, TectonicPlateProxy.TectonicPlate_Niuafoou);
                    // NorthAmerica sorts before NorthAndes because the names first differ at the
                    // letters m and n; the list follows plain character order across the whole
                    // name.
                    addMapping(TectonicPlate.NorthAmerica, TectonicPlateProxy.TectonicPlate_NorthAmerica);
                    addMapping(TectonicPlate.NorthAndes, TectonicPlateProxy.TectonicPlate_NorthAndes);
                    addMapping(TectonicPlate.NorthBismarck, TectonicPlateProxy.TectonicPlate_NorthBismarck);
                    addMapping(TectonicPlate.Nubian, TectonicPlateProxy.TectonicPlate_Nubian);
                    addMapping(TectonicPlate.Okhotsk, TectonicPlateProxy.TectonicPlate_Okhotsk);
                    addMapping(TectonicPlate.Okinawa, TectonicPlateProxy.TectonicPlate_Okinawa);
                    addMapping(TectonicPlate.Pacific, TectonicPlateProxy.TectonicPlate_Pacific);
                    addMapping(TectonicPlate.Panama, TectonicPlateProxy.TectonicPlate_Panama);
                    addMapping(TectonicPlate.PhilippineSea, TectonicPlateProxy.TectonicPlate_PhilippineSea);
                    addMapping(TectonicPlate.Rivera, TectonicPlateProxy.TectonicPlate_Rivera);
                    addMapping(TectonicPlate.Sandwich, TectonicPlateProxy.TectonicPlate_Sandwich);
                    addMapping(TectonicPlate.Scotia, TectonicPlateProxy.TectonicPlate_Scotia);
                    addMapping(TectonicPlate.Shetland, TectonicPlateProxy.TectonicPlate_Shetland);
                    addMapping(TectonicPlate.SolomonSea, TectonicPlateProxy.TectonicPlate_SolomonSea);
                    addMapping(TectonicPlate.Somalia, TectonicPlateProxy.TectonicPlate_Somalia);
                    addMapping(TectonicPlate.SouthAmerica, TectonicPlateProxy.TectonicPlate_SouthAmerica);
                    addMapping(TectonicPlate.SouthBismarck, TectonicPlateProxy.TectonicPlate_SouthBismarck);
                    addMapping(TectonicPlate.Sunda, TectonicPlateProxy.TectonicPlate_Sunda);
                    addMapping(TectonicPlate.Sur, TectonicPlateProxy.TectonicPlate_Sur);
                    addMapping(TectonicPlate.Timor, TectonicPlateProxy.TectonicPlate_Timor);
                    addMapping(TectonicPlate.Tonga, TectonicPlateProxy.TectonicPlate_Tonga);
                    // Unknown is paired like any named plate, so the unknown value on either side
                    // also has a partner in this table instead of being left out.
                    addMapping(TectonicPlate.Unknown, TectonicPlateProxy.TectonicPlate_Unknown);
                    addMapping(TectonicPlate.Woodlark, TectonicPlateProxy.TectonicPlate_Woodlark);
                    // Yangtze closes the alphabetical list; placing new plates at their sorted
                    // position keeps this table easy to check line by line against both enums.
                    addMapping(TectonicPlate.Yangtze, TectonicPlateProxy.TectonicPlate_Yangtze);
                }
            };
}
