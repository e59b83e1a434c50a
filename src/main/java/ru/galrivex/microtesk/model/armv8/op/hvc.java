/*
 * Models the hypervisor call instruction with a 16-bit immediate. Info builds it from a named
 * argument map, or through the "#root" shortcut already wrapped in an instruction. syntax prints
 * imm16 in decimal, and image places its text between fixed prefix and suffix bits. action is
 * where the state changes: it runs IsSecure, checks whether EL2 exists and the current exception
 * level, stores a hypervisor-call enable bit in vars.temp_bit, and then either raises
 * UndefinedFault or performs CallHypervisor with imm16.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class hvc extends IsaPrimitive {
  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "hvc", hvc.class, null);
      addArgument("imm16", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm16 = (Immediate) getArgument("imm16", args);

      return new hvc(imm16);
    }
  }

  static private final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "hvc", instruction.class, null);
      addArgument("imm16", TypeDefs.HWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm16 = (Immediate) getArgument("imm16", args);

      return new instruction(new hvc(imm16));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm16;

  public hvc(final Immediate imm16) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.imm16 = imm16;
    addArgument("imm16", imm16);
  }

  @Override
  public void init(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }

  public String syntax(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // bigIntegerValue() turns the stored value into a number for %d, so imm16 = 10 prints as "hvc
    // #10".
    return String.format("hvc #%d", imm16.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    return String.format(
      "11010100000%s00010",
      imm16.access().load().toString());
  }

  public void action(final ProcessingElement __pe, final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) __pe;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // IsSecure runs before the condition that reads vars.isSecureValue; moving it later would make
    // that test read whatever the variable held beforehand.
    new IsSecure().execute(pe, vars);
    // UnallocatedEncoding runs when EL2 is absent, when EL is 0, or when EL is 1 and isSecureValue
    // is 1. For example, with EL2 present, EL = 1 and isSecureValue = 0, the call is skipped.
    if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) || pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)) || (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1)) && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))) {
      new UnallocatedEncoding().execute(pe, vars);
    }
    // With EL3 present, the enable bit is SCR_EL3_HCE unchanged. Without EL3 it is the inverse of
    // HCR_EL2_HCD, so HCD = 0 gives temp_bit = 1.
    if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.temp_bit.access().store(pe.SCR_EL3_HCE.access().load());
    } else {
      vars.temp_bit.access().store(pe.HCR_EL2_HCD.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
    }
    // temp_bit = 0 leads to UndefinedFault, and temp_bit = 1 leads to CallHypervisor with this
    // instruction's immediate.
    if (vars.temp_bit.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      new UndefinedFault().execute(pe, vars);
    } else {
      new CallHypervisor(imm16).execute(pe, vars);
    }
  }

  public void decode(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }
}
