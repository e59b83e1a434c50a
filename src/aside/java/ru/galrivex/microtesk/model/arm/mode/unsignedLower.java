/*
 * Defines a parameterless condition mode with syntax "CC" and image "0011". Its action stores 1 in
 * Shared.X when CPSR bit 29 (the ARM C flag) is clear, and 0 when it is set, as a one-bit integer.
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

public final class unsignedLower extends AddressingMode {
  public final static String NAME = "unsignedLower";  

  public static final IAddressingMode.IFactory FACTORY = new IAddressingMode.IFactory() {
    @Override
    public IAddressingMode create(Map<String, Data> args) {
      return new unsignedLower(args); 
    }
  };

  public final static ParamDecl[] PARAMS = new ParamDecl[] {
  };

  public final static Map<String, Type> DECLS = createDeclarations(PARAMS);
  public final static IInfo INFO = new Info(unsignedLower.class, NAME, FACTORY, DECLS);        

  public unsignedLower(Map<String, Data> args) {
    super();
  }
  
  @Override
  public String syntax() {
    return "CC";
  }
  
  @Override
  public String image() {
    return "0011";
  }

  @Override
  public void action() {
    // The test is against 0, so X ends up as the complement of what unsignedHigherOrSame stores
    // for the same CPSR. For example, bit 29 clear gives X = 1 here and X = 0 there.
    if (DataEngine.intValue(Shared.CPSR.access().bitField(29, 29).load()) == 0) {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    } else {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
    }
  }
}
