/*
 * Defines a parameterless condition mode with syntax "HI" and image "1000". Its action reads two
 * CPSR bits and stores the outcome in Shared.X as a one-bit integer: 1 when bit 29 is set and bit
 * 30 is clear, and 0 otherwise. In the ARM CPSR layout, bits 29 and 30 are the C and Z flags.
 */
package ru.galrivex.microtesk.model.arm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.shared.Shared;

public final class unsignedHigher extends AddressingMode {
  public final static String NAME = "unsignedHigher";  

  public static final IAddressingMode.IFactory FACTORY = new IAddressingMode.IFactory() {
    @Override
    public IAddressingMode create(Map<String, Data> args) {
      return new unsignedHigher(args); 
    }
  };

  public final static ParamDecl[] PARAMS = new ParamDecl[] {
  };

  public final static Map<String, Type> DECLS = createDeclarations(PARAMS);
  public final static IInfo INFO = new Info(unsignedHigher.class, NAME, FACTORY, DECLS);        

  public unsignedHigher(Map<String, Data> args) {
    super();
  }
  
  @Override
  public String syntax() {
    return "HI";
  }
  
  @Override
  public String image() {
    return "1000";
  }

  @Override
  public void action() {
    // Each bit is loaded as a one-bit field, so intValue gives 0 or 1. For example, C=1 with Z=0
    // stores 1, while C=1 with Z=1, or C=0, stores 0. X is written on both branches, so it never
    // keeps a value from an earlier action.
    if ((DataEngine.intValue((Shared.CPSR.access().bitField(29, 29).load())) == 1 && 
        DataEngine.intValue((Shared.CPSR.access().bitField(30, 30).load())) == 0)) {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    } else {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
    }
  }
}
