/*
 * Defines a parameterless condition mode with syntax "CS" and image "0010". Its action stores 1 in
 * Shared.X when CPSR bit 29 (the ARM C flag) is set, and 0 otherwise, as a one-bit integer.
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

public final class unsignedHigherOrSame extends AddressingMode {
  public final static String NAME = "unsignedHigherOrSame";  

  public static final IAddressingMode.IFactory FACTORY = new IAddressingMode.IFactory() {
    @Override
    public IAddressingMode create(Map<String, Data> args) {
      return new unsignedHigherOrSame(args); 
    }
  };

  public final static ParamDecl[] PARAMS = new ParamDecl[] {
  };

  public final static Map<String, Type> DECLS = createDeclarations(PARAMS);
  public final static IInfo INFO = new Info(unsignedHigherOrSame.class, NAME, FACTORY, DECLS);        

  public unsignedHigherOrSame(Map<String, Data> args) {
    super();
  }
  
  @Override
  public String syntax() {
    return "CS";
  }
  
  @Override
  public String image() {
    return "0010";
  }

  @Override
  public void action() {
    // Only bit 29 is read. bitField(29, 29) takes a one-bit slice, so intValue yields 0 or 1. For
    // example, a CPSR with bit 29 set gives X = 1 whatever the other bits hold.
    if (DataEngine.intValue((Shared.CPSR.access().bitField(29, 29).load())) == 1) {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    } else {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
    }
  }
}
