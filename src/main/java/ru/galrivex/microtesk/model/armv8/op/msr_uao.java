/*
 * Models an instruction that takes a 4-bit immediate and sets the processing element's PSTATE_UAO
 * flag. init fills the shared sys_op0, sys_op1, sys_crn, sys_crm and sys_op2 temporaries. syntax,
 * image and action each call init first, so all three see these values whatever another primitive
 * left in those fields. action passes the temporaries to CheckSystemAccess before it changes any
 * state, then copies the immediate's lowest bit into PSTATE_UAO.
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

public final class msr_uao extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registered as an OP with one argument. Unlike msub and mul in this package, it adds no
      // '#root' instruction shortcut.
      super(IsaPrimitiveKind.OP, "msr_uao", msr_uao.class, null);
      addArgument("imm4", Type.CARD(4));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm4 = (Immediate) getArgument("imm4", args);
      return new msr_uao(imm4);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm4;

  public msr_uao(final Immediate imm4) {
    modifier = Primitive.Modifier.NORMAL;
    this.imm4 = imm4;
    addArgument("imm4", imm4);
  }

  @Override
  public void init(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

    temp_var.sys_op0.access().store(Data.valueOf(Type.CARD(2), 0));
    temp_var.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    temp_var.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
    // Only sys_crm depends on the operand. The other four fields are constants, so two instances
    // differ only here.
    temp_var.sys_crm.access().store(imm4.access().load());
    temp_var.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  @Override
  public String syntax(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // Prints the immediate in decimal from its BigInteger value; for example, imm4 = 9 gives "msr
    // UAO, #9".
    return String.format("msr UAO, #%d", imm4.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // Fields follow a fixed 11-bit prefix. The crm slot takes imm4 itself rather than sys_crm,
    // which init has just set to the same value. Each width is a minimum: a shorter string is
    // left-padded with spaces and a longer one is not cut.
    return String.format(
      "11010101000%2s%3s%4s%4s%3s%5s",
      temp_var.sys_op0.access().load().toString(),
      temp_var.sys_op1.access().load().toString(),
      temp_var.sys_crn.access().load().toString(),
      imm4.access().load().toString(),
      temp_var.sys_op2.access().load().toString(),
      Data.valueOf(TypeDefs.INDEX, 31).toString()
    );
  }

  @Override
  public void action(final ProcessingElement pe__, final TemporaryVariables temp_var__) {
    final PE pe = (PE) pe__;
    final TempVars temp_var = (TempVars) temp_var__;
    init(temp_var);

    // Runs before the PSTATE write, so the access check comes ahead of any state change. The last
    // two arguments are constants, not operands.
    new CheckSystemAccess(
      new Immediate(temp_var.sys_op0.access()),
      new Immediate(temp_var.sys_op1.access()),
      new Immediate(temp_var.sys_crn.access()),
      new Immediate(temp_var.sys_crm.access()),
      new Immediate(temp_var.sys_op2.access()),
      new Immediate(Data.valueOf(Type.CARD(5), 31)),
      new Immediate(Data.valueOf(TypeDefs.BIT, 0))
    ).execute(pe, temp_var);

    // Keeps only bit 0 of imm4. imm4 = 5 (0101) stores 1 and imm4 = 6 (0110) stores 0, so the
    // upper three bits never reach the flag.
    pe.PSTATE_UAO.access().store(imm4.access().bitField(0, 0).load());
  }

  @Override
  public void decode(final TemporaryVariables temp_var__) {
    final PE pe__ = null;
    final TempVars temp_var = (TempVars) temp_var__;

  }
}
