/*
 * Describes a fixed, parameterless addressing mode whose syntax text is "T", whose image is the
 * bit "1" and whose access returns a location holding the one-bit integer 1. It is the second
 * alternative listed by setX, and its syntax and image equal those of setYon.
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

public final class setXon extends AddressingMode {
  public final static String NAME = "setXon";  

  public static final IAddressingMode.IFactory FACTORY = new IAddressingMode.IFactory() {
    @Override
    public IAddressingMode create(Map<String, Data> args) {
      return new setXon(args); 
    }
  };

  public final static ParamDecl[] PARAMS = new ParamDecl[] {
  };

  public final static Map<String, Type> DECLS = createDeclarations(PARAMS);
  public final static IInfo INFO = new Info(setXon.class, NAME, FACTORY, DECLS);        

  /**
   * The args map is not read, which matches the empty PARAMS array.
   */
  public setXon(Map<String, Data> args) {
    super();
  }
  
  @Override
  public String syntax() {
    return "T";
  }
  
  @Override
  public String image() {
    return "1";
  }

  @Override
  public Location access() {
    // A new one-bit INT value 1 is wrapped in a new Location on every call.
    return new Location(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
  }
}
