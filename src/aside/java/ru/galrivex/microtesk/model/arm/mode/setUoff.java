/*
 * Describes a fixed, parameterless addressing mode whose syntax text is "-", whose image is the
 * bit "0" and whose access returns a location holding the one-bit integer 0. It is one of the two
 * alternatives listed by setU.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;

public final class setUoff extends AddressingMode {
  public final static String NAME = "setUoff";  

  /**
   * Each create call builds a new setUoff, and the constructor ignores the args map it passes.
   */
  public static final IAddressingMode.IFactory FACTORY = new IAddressingMode.IFactory() {
    @Override
    public IAddressingMode create(Map<String, Data> args) {
      return new setUoff(args); 
    }
  };

  public final static ParamDecl[] PARAMS = new ParamDecl[] {
  };

  public final static Map<String, Type> DECLS = createDeclarations(PARAMS);
  public final static IInfo INFO = new Info(setUoff.class, NAME, FACTORY, DECLS);        

  public setUoff(Map<String, Data> args) {
    super();
  }
  
  @Override
  public String syntax() {
    return "-";
  }
  
  @Override
  public String image() {
    return "0";
  }

  @Override
  public Location access() {
    // The type is INT of width 1, so the stored value is the single bit 0, and each call makes a
    // new Location.
    return new Location(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
  }
}
