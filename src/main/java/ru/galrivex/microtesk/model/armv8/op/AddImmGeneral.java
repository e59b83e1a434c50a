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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Immediate add and subtract: rn (SP for index 31) plus or minus imm12, shifted left by 12 when
 * shift is 01. The result is left in addImmGeneralValue; with S set the flags go to PSTATE, and a
 * result for rd 31 without S is written to SP.
 */
@SuppressWarnings("all")
public final class AddImmGeneral extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddImmGeneral", AddImmGeneral.class, null);
      addArgument("d", TypeDefs.INDEX);
      addArgument("n", TypeDefs.INDEX);
      addArgument("x", TypeDefs.DWORD);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
      addArgument("op", TypeDefs.BIT);
      addArgument("S", TypeDefs.BIT);
      addArgument("sf", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate d = (Immediate) getArgument("d", args);
      final Immediate n = (Immediate) getArgument("n", args);
      final Immediate x = (Immediate) getArgument("x", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate op = (Immediate) getArgument("op", args);
      final Immediate S = (Immediate) getArgument("S", args);
      final Immediate sf = (Immediate) getArgument("sf", args);
      return new AddImmGeneral(d, n, x, imm12, shift, op, S, sf);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate d;
  public final Immediate n;
  public final Immediate x;
  public final Immediate imm12;
  public final Immediate shift;
  public final Immediate op;
  public final Immediate S;
  public final Immediate sf;

  public AddImmGeneral(Immediate d0, Immediate n0, Immediate x0, Immediate imm120,
      Immediate shift0, Immediate op0, Immediate S0, Immediate sf0) {
    modifier = Primitive.Modifier.INTERNAL;
    this.d = d0;
    this.n = n0;
    this.x = x0;
    this.imm12 = imm120;
    this.shift = shift0;
    this.op = op0;
    this.S = S0;
    this.sf = sf0;
    this.addArgument("d", d0);
    this.addArgument("n", n0);
    this.addArgument("x", x0);
    this.addArgument("imm12", imm120);
    this.addArgument("shift", shift0);
    this.addArgument("op", op0);
    this.addArgument("S", S0);
    this.addArgument("sf", sf0);
  }

  // Operation Body
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // shift 1x is a reserved encoding; 00 takes imm12 as is and 01 shifts it left by 12.
    if (shift.access().bitField(1, 1).load().equals(Data.valueOf(Type.CARD(1), 1))) {
      Execution.trace("ReservedValue: shift=%d", shift.access().load().bigIntegerValue());
      new ReservedValue().execute(pe, vars);
    }
    vars.temp_dword.access().store(Data.zeroExtend(TypeDefs.DWORD, imm12.access().load()));
    if (shift.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
      vars.temp_dword.access().store(
          vars.temp_dword.access().load().shiftLeft(Data.valueOf(TypeDefs.DWORD, 12)));
    }

    // The first operand is SP for index 31, else the register value passed in x.
    if (n.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      new get_SP().execute(pe, vars);
      vars.rop1.access().store(vars.current_SP.access().load());
    } else {
      vars.rop1.access().store(x.access().load());
    }

    // Subtraction adds NOT(imm) with carry_in 1, so x - imm = x + NOT(imm) + 1.
    vars.rop2.access().store(vars.temp_dword.access().load());
    if (op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.rop2.access().store(vars.rop2.access().load().not());
    }

    if (sf.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      new AddWithCarry(new Immediate(vars.rop1.access()), new Immediate(vars.rop2.access()), op)
          .execute(pe, vars);
      vars.addImmGeneralValue.access().store(vars.addValue.access().load());
    } else {
      // The 32-bit form adds the low halves and takes its flags from the 32-bit sum.
      new AddWithCarry_32(new Immediate(vars.rop1.access().bitField(31, 0)),
          new Immediate(vars.rop2.access().bitField(31, 0)), op).execute(pe, vars);
      vars.addImmGeneralValue.access().store(
          Data.zeroExtend(TypeDefs.DWORD, vars.add32Value.access().load()));
    }

    if (S.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.PSTATE_NZCV.access().store(vars.addNZCVValue.access().load());
    } else if (d.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      // Without S, index 31 names SP as the destination.
      if (sf.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        new set_SP(new Immediate(vars.addImmGeneralValue.access())).execute(pe, vars);
      } else {
        new set_WSP(new Immediate(vars.addImmGeneralValue.access().bitField(31, 0)))
            .execute(pe, vars);
      }
    }
  }

  // Initial action
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  // Decode actions
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
