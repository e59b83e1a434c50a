/*
 * Defines a parameterless condition mode with syntax "LS" and image "1001". Its action stores 1 in
 * Shared.X when CPSR bit 29 (C) is clear or bit 30 (Z) is set, and 0 otherwise, as a one-bit
 * integer.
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

public final class unsignedLowerOrSame extends AddressingMode {
  public final static String NAME = "unsignedLowerOrSame";  

  public static final IAddressingMode.IFactory FACTORY = new IAddressingMode.IFactory() {
    @Override
    public IAddressingMode create(Map<String, Data> args) {
      return new unsignedLowerOrSame(args); 
    }
  };

  public final static ParamDecl[] PARAMS = new ParamDecl[] {
  };

  public final static Map<String, Type> DECLS = createDeclarations(PARAMS);
  public final static IInfo INFO = new Info(unsignedLowerOrSame.class, NAME, FACTORY, DECLS);        

  public unsignedLowerOrSame(Map<String, Data> args) {
    super();
  }
  
  @Override
  public String syntax() {
    return "LS";
  }
  
  @Override
  public String image() {
    return "1001";
  }

  @Override
  public void action() {
    // The tests are joined by ||, so either one suffices, and bit 30 is not loaded when bit 29 is
    // already 0. Only bit 29 = 1 with bit 30 = 0 stores 0, the exact opposite of unsignedHigher.
    // For example, C=1 with Z=1 stores 1.
    if ((DataEngine.intValue(Shared.CPSR.access().bitField(29, 29).load()) == 0 || 
        DataEngine.intValue(Shared.CPSR.access().bitField(30, 30).load()) == 1)) {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    } else {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
    }
  }
}
