/*
 * Models the clear-exclusive instruction, which takes a 4-bit immediate imm4. imm4 appears only in
 * the printed text and the encoding. The action ignores imm4 and runs ClearExclusiveLocal with the
 * processing element's processorID. Like the branch operations, it has a plain descriptor and a
 * "#root" shortcut that returns it wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Clears the local exclusive monitor.
 * 
 */
public final class clrex extends IsaPrimitive {

  @SuppressWarnings("unused")
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "clrex", clrex.class, null);
      // imm4 is typed directly as a 4-bit unsigned value, not through a mode descriptor, so create
      // casts it to Immediate.
      this.addArgument("imm4", Type.CARD(4));
      this.addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate imm4 = (Immediate) getArgument("imm4", args);
      
      return new clrex(imm4);
    }
  }

  /**
   * Same single argument as Info; create wraps the new clrex in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "clrex", instruction.class, null);
      this.addArgument("imm4", Type.CARD(4));
    }

    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate imm4 = (Immediate) getArgument("imm4", args);
      
      return new instruction(new clrex(imm4));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm4;
  
  public clrex(Immediate imm4) {
    super();
    this.modifier = Primitive.Modifier.NORMAL;
    // imm4 is stored and registered, but the action never reads it.
    this.imm4 = imm4;

    this.addArgument("imm4", imm4);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    init(vars);
    {
      // The processorID access is wrapped in an Immediate so it can be passed as
      // ClearExclusiveLocal's operand.
      new ClearExclusiveLocal(new Immediate(pe.processorID.access())).execute(pe, vars);// Clear
                                                                                         // all
                                                                                         // the
                                                                                         // exclusives
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);
    // Prints imm4 as a decimal number, for example imm4 = 15 gives "clrex #15".
    return String.format("clrex #%d", imm4.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);
    // A fixed 20-character prefix, then imm4's Data text padded on the left with spaces to 4
    // characters, then a fixed 8-character suffix.
    return String.format("11010101000000110011%4s01011111", imm4.access().load().toString());
  }

  /**
   * Empty: imm4 is set in the constructor.
   */
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars) tempVars;

  }

}
