/*
 * Maps the integer plate codes read by TectonicPlateInfoProxy.getTectonicPlate to 57 fixed
 * constants and back. Each constant takes the next value of the shared swigNext counter as it is
 * built. swigValues lists them in the same order, so value and index agree, and swigToEnum uses
 * that table to resolve a code. toString returns the constant's name, so printing a result shows
 * text like TectonicPlate_Pacific.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class TectonicPlateProxy {
  /**
   * This constant is built first, while swigNext still holds its default 0, so
   * TectonicPlate_Unknown is 0 and every constant below adds one.
   */
  public final static TectonicPlateProxy TectonicPlate_Unknown = new TectonicPlateProxy("TectonicPlate_Unknown");
  public final static TectonicPlateProxy TectonicPlate_AegeanSea = new TectonicPlateProxy("TectonicPlate_AegeanSea");
  public final static TectonicPlateProxy TectonicPlate_Altiplano = new TectonicPlateProxy("TectonicPlate_Altiplano");
  public final static TectonicPlateProxy TectonicPlate_Amur = new TectonicPlateProxy("TectonicPlate_Amur");
  public final static TectonicPlateProxy TectonicPlate_Anatolia = new TectonicPlateProxy("TectonicPlate_Anatolia");
  public final static TectonicPlateProxy TectonicPlate_Antarctica = new TectonicPlateProxy("TectonicPlate_Antarctica");
  public final static TectonicPlateProxy TectonicPlate_Arabia = new TectonicPlateProxy("TectonicPlate_Arabia");
  public final static TectonicPlateProxy TectonicPlate_Australia = new TectonicPlateProxy("TectonicPlate_Australia");
  public final static TectonicPlateProxy TectonicPlate_BalmoralReef = new TectonicPlateProxy("TectonicPlate_BalmoralReef");
  public final static TectonicPlateProxy TectonicPlate_BandaSea = new TectonicPlateProxy("TectonicPlate_BandaSea");
  public final static TectonicPlateProxy TectonicPlate_BirdsHead = new TectonicPlateProxy("TectonicPlate_BirdsHead");
  public final static TectonicPlateProxy TectonicPlate_Burma = new TectonicPlateProxy("TectonicPlate_Burma");
  /**
   * TectonicPlate_Capricorn is the thirteenth constant built and so holds 12, which swigToEnum(12)
   * finds at swigValues[12].
   */
  public final static TectonicPlateProxy TectonicPlate_Capricorn = new TectonicPlateProxy("TectonicPlate_Capricorn");
  public final static TectonicPlateProxy TectonicPlate_Caribbean = new TectonicPlateProxy("TectonicPlate_Caribbean");
  public final static TectonicPlateProxy TectonicPlate_Caroline = new TectonicPlateProxy("TectonicPlate_Caroline");
  public final static TectonicPlateProxy TectonicPlate_Cocos = new TectonicPlateProxy("TectonicPlate_Cocos");
  public final static TectonicPlateProxy TectonicPlate_ConwayReef = new TectonicPlateProxy("TectonicPlate_ConwayReef");
  public final static TectonicPlateProxy TectonicPlate_Easter = new TectonicPlateProxy("TectonicPlate_Easter");
  /**
   * Values follow this list and no other order: TectonicPlate_Eurasia sits 18 places after Unknown
   * and so holds 18.
   */
  public final static TectonicPlateProxy TectonicPlate_Eurasia = new TectonicPlateProxy("TectonicPlate_Eurasia");
  public final static TectonicPlateProxy TectonicPlate_Futuna = new TectonicPlateProxy("TectonicPlate_Futuna");
  public final static TectonicPlateProxy TectonicPlate_Galapagos = new TectonicPlateProxy("TectonicPlate_Galapagos");
  public final static TectonicPlateProxy TectonicPlate_India = new TectonicPlateProxy("TectonicPlate_India");
  public final static TectonicPlateProxy TectonicPlate_JuanDeFuca = new TectonicPlateProxy("TectonicPlate_JuanDeFuca");
  public final static TectonicPlateProxy TectonicPlate_JuanFernandez = new TectonicPlateProxy("TectonicPlate_JuanFernandez");
  public final static TectonicPlateProxy TectonicPlate_Kermadec = new TectonicPlateProxy("TectonicPlate_Kermadec");
  public final static TectonicPlateProxy TectonicPlate_Lwandle = new TectonicPlateProxy("TectonicPlate_Lwandle");
  public final static TectonicPlateProxy TectonicPlate_Macquarie = new TectonicPlateProxy("TectonicPlate_Macquarie");
  public final static TectonicPlateProxy TectonicPlate_Manus = new TectonicPlateProxy("TectonicPlate_Manus");
  /**
   * TectonicPlate_Maoke holds 28. Inserting a constant above it would move it and every later
   * constant up by one, so an integer from the JNI getter would then resolve to a different plate.
   */
  public final static TectonicPlateProxy TectonicPlate_Maoke = new TectonicPlateProxy("TectonicPlate_Maoke");
  public final static TectonicPlateProxy TectonicPlate_Mariana = new TectonicPlateProxy("TectonicPlate_Mariana");
  public final static TectonicPlateProxy TectonicPlate_MoluccaSea = new TectonicPlateProxy("TectonicPlate_MoluccaSea");
  public final static TectonicPlateProxy TectonicPlate_Nazca = new TectonicPlateProxy("TectonicPlate_Nazca");
  public final static TectonicPlateProxy TectonicPlate_NewHebrides = new TectonicPlateProxy("TectonicPlate_NewHebrides");
  public final static TectonicPlateProxy TectonicPlate_Niuafoou = new TectonicPlateProxy("TectonicPlate_Niuafoou");
  /**
   * TectonicPlate_NorthAmerica holds 34 and TectonicPlate_NorthAndes just below holds 35.
   * Neighbouring entries differ by exactly one because only the counting constructor is used here.
   */
  public final static TectonicPlateProxy TectonicPlate_NorthAmerica = new TectonicPlateProxy("TectonicPlate_NorthAmerica");
  public final static TectonicPlateProxy TectonicPlate_NorthAndes = new TectonicPlateProxy("TectonicPlate_NorthAndes");
  public final static TectonicPlateProxy TectonicPlate_NorthBismarck = new TectonicPlateProxy("TectonicPlate_NorthBismarck");
  public final static TectonicPlateProxy TectonicPlate_Nubian = new TectonicPlateProxy("TectonicPlate_Nubian");
  public final static TectonicPlateProxy TectonicPlate_Okhotsk = new TectonicPlateProxy("TectonicPlate_Okhotsk");
  public final static TectonicPlateProxy TectonicPlate_Okinawa = new TectonicPlateProxy("TectonicPlate_Okinawa");
  /**
   * TectonicPlate_Pacific holds 40, so swigToEnum(40).toString() gives "TectonicPlate_Pacific".
   */
  public final static TectonicPlateProxy TectonicPlate_Pacific = new TectonicPlateProxy("TectonicPlate_Pacific");
  public final static TectonicPlateProxy TectonicPlate_Panama = new TectonicPlateProxy("TectonicPlate_Panama");
  public final static TectonicPlateProxy TectonicPlate_PhilippineSea = new TectonicPlateProxy("TectonicPlate_PhilippineSea");
  public final static TectonicPlateProxy TectonicPlate_Rivera = new TectonicPlateProxy("TectonicPlate_Rivera");
  public final static TectonicPlateProxy TectonicPlate_Sandwich = new TectonicPlateProxy("TectonicPlate_Sandwich");
  public final static TectonicPlateProxy TectonicPlate_Scotia = new TectonicPlateProxy("TectonicPlate_Scotia");
  public final static TectonicPlateProxy TectonicPlate_Shetland = new TectonicPlateProxy("TectonicPlate_Shetland");
  public final static TectonicPlateProxy TectonicPlate_SolomonSea = new TectonicPlateProxy("TectonicPlate_SolomonSea");
  public final static TectonicPlateProxy TectonicPlate_Somalia = new TectonicPlateProxy("TectonicPlate_Somalia");
  /**
   * TectonicPlate_SouthAmerica holds 49.
   */
  public final static TectonicPlateProxy TectonicPlate_SouthAmerica = new TectonicPlateProxy("TectonicPlate_SouthAmerica");
  public final static TectonicPlateProxy TectonicPlate_SouthBismarck = new TectonicPlateProxy("TectonicPlate_SouthBismarck");
  public final static TectonicPlateProxy TectonicPlate_Sunda = new TectonicPlateProxy("TectonicPlate_Sunda");
  public final static TectonicPlateProxy TectonicPlate_Sur = new TectonicPlateProxy("TectonicPlate_Sur");
  public final static TectonicPlateProxy TectonicPlate_Timor = new TectonicPlateProxy("TectonicPlate_Timor");
  public final static TectonicPlateProxy TectonicPlate_Tonga = new TectonicPlateProxy("TectonicPlate_Tonga");
  public final static TectonicPlateProxy TectonicPlate_Woodlark = new TectonicPlateProxy("TectonicPlate_Woodlark");
  /**
   * Built last, TectonicPlate_Yangtze holds 56, the highest valid code, leaving swigNext at 57.
   */
  public final static TectonicPlateProxy TectonicPlate_Yangtze = new TectonicPlateProxy("TectonicPlate_Yangtze");

  /**
   * Gives the code to pass back to JNI calls; for every constant here it also equals the
   * constant's index in swigValues.
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Returns the field-name text, not the number; use swigValue for the code.
   */
  public String toString() {
    return swigName;
  }

  /**
   * When value equals index, the lookup is direct: swigToEnum(40) checks 40 < 57, 40 >= 0 and
   * swigValues[40].swigValue == 40, then returns TectonicPlate_Pacific without scanning.
   */
  public static TectonicPlateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The linear scan serves tables whose values skip numbers. With this dense table, any code the
    // first test rejected also fails here.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Codes such as 57 or -1 end here with an IllegalArgumentException naming the class and the
    // value.
    throw new IllegalArgumentException("No enum " + TectonicPlateProxy.class + " with value " + swigValue);
  }

  /**
   * Counting constructor used by every constant above: it takes the current swigNext, then
   * increments it.
   */
  private TectonicPlateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Explicit-value form: it sets this value and moves the counter to one past it, so 100 would
   * make the next counted constant 101.
   */
  private TectonicPlateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Alias form: it copies another constant's value, so two constants would share one code and
   * swigToEnum could return only one of them. The counter moves to one past the shared value.
   */
  private TectonicPlateProxy(String swigName, TectonicPlateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listing the constants in build order makes swigValues[v] hold the constant with value v, which
   * lets swigToEnum use its fast path. A different order would still resolve through the scan,
   * only more slowly.
   */
  private static TectonicPlateProxy[] swigValues = { TectonicPlate_Unknown, TectonicPlate_AegeanSea, TectonicPlate_Altiplano, TectonicPlate_Amur, TectonicPlate_Anatolia, TectonicPlate_Antarctica, TectonicPlate_Arabia, TectonicPlate_Australia, TectonicPlate_BalmoralReef, TectonicPlate_BandaSea, TectonicPlate_BirdsHead, TectonicPlate_Burma, TectonicPlate_Capricorn, TectonicPlate_Caribbean, TectonicPlate_Caroline, TectonicPlate_Cocos, TectonicPlate_ConwayReef, TectonicPlate_Easter, TectonicPlate_Eurasia, TectonicPlate_Futuna, TectonicPlate_Galapagos, TectonicPlate_India, TectonicPlate_JuanDeFuca, TectonicPlate_JuanFernandez, TectonicPlate_Kermadec, TectonicPlate_Lwandle, TectonicPlate_Macquarie, TectonicPlate_Manus, TectonicPlate_Maoke, TectonicPlate_Mariana, TectonicPlate_MoluccaSea, TectonicPlate_Nazca, TectonicPlate_NewHebrides, TectonicPlate_Niuafoou, TectonicPlate_NorthAmerica, TectonicPlate_NorthAndes, TectonicPlate_NorthBismarck, TectonicPlate_Nubian, TectonicPlate_Okhotsk, TectonicPlate_Okinawa, TectonicPlate_Pacific, TectonicPlate_Panama, TectonicPlate_PhilippineSea, TectonicPlate_Rivera, TectonicPlate_Sandwich, TectonicPlate_Scotia, TectonicPlate_Shetland, TectonicPlate_SolomonSea, TectonicPlate_Somalia, TectonicPlate_SouthAmerica, TectonicPlate_SouthBismarck, TectonicPlate_Sunda, TectonicPlate_Sur, TectonicPlate_Timor, TectonicPlate_Tonga, TectonicPlate_Woodlark, TectonicPlate_Yangtze };
  /**
   * This line runs after every constant above, so its reset to 0 never affects their values, which
   * were counted from the field's default 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
