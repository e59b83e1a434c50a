/*
 * Models a system instruction whose sub-operation sys_ins is chosen by an argument, with rt as a
 * register operand. Text and encoding both depend on sys_ins: syntax reads sys_op1, sys_crn,
 * sys_crm and sys_op2 from the shared temporary variables, and image embeds sys_ins's image.
 * action clears two request flags in the processing element and runs sys_ins, then checks whether
 * it set input_AT. If it did, and the current exception level permits, action briefly overrides
 * PSTATE_EL and HCR_EL2_VM to run an address translation into PAR_EL1, then restores them.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.SYS_INST;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * @brief SYS, system instruction
 */
public final class sys extends IsaPrimitive {

  /**
   * sys_ins accepts any primitive matching SYS_INST.INFO, so create keeps it as a plain
   * IsaPrimitive with no cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sys", sys.class, null);

      addArgument("sys_ins", SYS_INST.INFO);
      addArgument("rt", REG.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      final REG rt = (REG) getArgument("rt", args);

      return new sys(sys_ins, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sys", instruction.class, null);

      addArgument("sys_ins", SYS_INST.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      final REG rt = (REG) getArgument("rt", args);

      return new instruction(new sys(sys_ins, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive sys_ins;
  public final REG rt;

  /**
   * Sets the modifier to NORMAL and registers sys_ins and rt by name.
   */
  public sys(final IsaPrimitive sys_ins, final REG rt) {
    modifier = Primitive.Modifier.NORMAL;
    this.sys_ins = sys_ins;
    this.rt = rt;

    addArgument("sys_ins", sys_ins);
    addArgument("rt", rt);
  }

  @Override
  public void init(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    sys_ins.init(__tmpv);
  }

  public String syntax(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // The four numbers come from the temporary variables rather than from this class's fields, and
    // are read after init has run sys_ins.init. Each is printed in decimal, and rt is printed as
    // text.
    return String.format("sys #%d, C%d, C%d, #%d, %s", __tmpv.sys_op1.access().load().bigIntegerValue(),
        __tmpv.sys_crn.access().load().bigIntegerValue(), __tmpv.sys_crm.access().load().bigIntegerValue(), __tmpv.sys_op2.access().load().bigIntegerValue(),
        rt.text(__tmpv));
  }

  @Override
  public String image(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // 13 fixed characters, then sys_ins's image padded to 14, then rt's image padded to 5, giving
    // 13 + 14 + 5 = 32.
    return String.format("1101010100001%14s%5s", sys_ins.image(__tmpv), rt.image(__tmpv));
  }

  public void action(final ProcessingElement proc, final TemporaryVariables __tv) {
    final PE __pe = (PE) proc;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // Both flags are reset before sys_ins runs, so a 1 seen afterwards can only have been written
    // during this execution.
    __pe.input_AT.access().store(Data.valueOf(TypeDefs.BIT, 0));
    __pe.input_TLBI.access().store(Data.valueOf(TypeDefs.BIT, 0));

    sys_ins.execute(__pe, __tmpv);

    if (__pe.input_AT.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // see AArch64.ExecutingATS1xPInstr
      __pe.PAR_EL1.access().store(Data.valueOf(TypeDefs.DWORD, 0));
      // Translation proceeds only if the current level is at least the requested one. For example,
      // PSTATE_EL 2 against input_AT_EL 1 proceeds, while 0 against 1 takes the else branch.
      if (__pe.PSTATE_EL.access().load().compareTo(__pe.input_AT_EL.access().load()) >= 0) {
        // save the state that is overridden during the translation
        __tmpv.at_EL.access().store(__pe.PSTATE_EL.access().load());
        __tmpv.at_S2.access().store(__pe.HCR_EL2_VM.access().load());

        // With the level and HCR_EL2_VM overridden, AddrTranslation receives rt's value as the
        // address, or 0 when rt's index is 31. It also receives fixed constants and bit 0 of
        // sys_op2.
        __pe.PSTATE_EL.access().store(__pe.input_AT_EL.access().load());
        __pe.HCR_EL2_VM.access().store(__pe.input_AT_S12.access().load());

        (new AddrTranslation(new Immediate(rt.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? Data.valueOf(TypeDefs.DWORD, 0) : rt
            .access(__pe, __tmpv)
            .load()), new Immediate(Data.valueOf(TypeDefs.BYTE, 8)), new Immediate(Data.valueOf(TypeDefs.AccType, 15)), new Immediate(__tmpv.sys_op2
            .access()
            .bitField(0, 0)))).execute(__pe, __tmpv);

        // Logs bits 51 down to 12 of PAR_EL1 in hexadecimal after the translation.
        Execution.trace(
            "PAR_EL1 address translation (read or write): 0x%x",
            __pe.PAR_EL1.access()
                .bitField(51, 12)
                .load()
                .bigIntegerValue(false));

        // Restores the two overridden values in reverse of the save, so the rest of the model sees
        // the original state.
        __pe.PSTATE_EL.access().store(__tmpv.at_EL.access().load());
        __pe.HCR_EL2_VM.access().store(__tmpv.at_S2.access().load());
      } else {
        // When the level check fails, no translation runs and only PAR_EL1_F is set to 1, on top
        // of the PAR_EL1 clear above.
        __pe.PAR_EL1_F.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
    }

    // see TLBI in A64.
    if (__pe.input_TLBI.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      if (__pe.PSTATE_EL.access().load().compareTo(__pe.input_TLBI_EL.access().load()) >= 0) {
      }
    }
  }

  /**
   * Performs no decode-time work; the body only casts its argument.
   */
  public void decode(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
  }
}
