/*
 * Defines a parameterless condition mode with syntax "VS" and image "0110". Its action stores 1 in
 * Shared.X when CPSR bit 28 (the ARM V flag) is set, and 0 otherwise, as a one-bit integer.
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

public final class withoverflow extends AddressingMode {
  public final static String NAME = "withoverflow";  

  public static final IAddressingMode.IFactory FACTORY = new IAddressingMode.IFactory() {
    @Override
    public IAddressingMode create(Map<String, Data> args) {
      return new withoverflow(args); 
    }
  };

  public final static ParamDecl[] PARAMS = new ParamDecl[] {
  };

  public final static Map<String, Type> DECLS = createDeclarations(PARAMS);
  public final static IInfo INFO = new Info(withoverflow.class, NAME, FACTORY, DECLS);        

  public withoverflow(Map<String, Data> args) {
    super();
  }
  
  @Override
  public String syntax() {
    return "VS";
  }
  
  @Override
  public String image() {
    return "0110";
  }

  @Override
  public void action() {
    // Bit 28 is the only bit read. A CPSR with it set stores 1 in X, and any other CPSR stores 0,
    // since X is written on both branches.
    if (DataEngine.intValue(Shared.CPSR.access().bitField(28, 28).load()) == 1) {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    } else {
      Shared.X.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 0));
    }
  }
}
