/*
 * Computes an extended and shifted register operand. `action` picks one of eight extension modes
 * from the 3-bit `option` argument and widens a low slice of `val` to the DWORD type. It then
 * shifts the result left by `shift` and leaves it in the shared TempVars slot `extendRegValue` for
 * the caller to read. `Info` declares the three arguments and builds instances from a name-keyed
 * argument map. The constructor records the same arguments on the primitive, and `init` and
 * `decode` store nothing.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ExtendReg extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExtendReg", ExtendReg.class, null);

      addArgument("val", TypeDefs.DWORD);
      addArgument("option", Type.CARD(3));
      addArgument("shift", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each argument must be an Immediate; any other primitive under these names makes the cast
      // throw ClassCastException.
      final Immediate val = (Immediate) getArgument("val", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      return new ExtendReg(val, option, shift);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate val;
  public final Immediate option;
  public final Immediate shift;

  public ExtendReg(final Immediate val, final Immediate option, final Immediate shift) {
    modifier = Primitive.Modifier.INTERNAL;

    this.val = val;
    this.option = option;
    this.shift = shift;

    addArgument("val", val);
    addArgument("option", option);
    addArgument("shift", shift);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;



    // Only the upper bound is tested, so a shift of 5, 6 or 7 fails this assertion before
    // `extendRegValue` is written.
    Execution.assertion(shift.access().load().compareTo(Data.valueOf(Type.CARD(3), 4)) <= 0,
                        "ExtendReg: assert shift >= 0 && shift <= 4;");

    // Options 4, 5 and 6 sign-extend the low 8, 16 and 32 bits, and 0, 1 and 2 zero-extend the
    // same widths. Options 3 and 7 copy `val` unchanged, so the eight branches cover every 3-bit
    // value. For example, a low byte of 0xF0 becomes 0xF0 under option 0 but 0xFFFFFFFFFFFFFFF0
    // under option 4.
    if(option.access().load().equals(Data.valueOf(Type.CARD(3), 4))) {

      vars.extendRegValue.access().store(
          Data.signExtend(TypeDefs.DWORD, val.access().bitField(7, 0).load()));

    } else if(option.access().load().equals(Data.valueOf(Type.CARD(3), 5))) {

      vars.extendRegValue.access().store(
          Data.signExtend(TypeDefs.DWORD, val.access().bitField(15, 0).load()));

    } else if(option.access().load().equals(Data.valueOf(Type.CARD(3), 6))) {

      vars.extendRegValue.access().store(
          Data.signExtend(TypeDefs.DWORD, val.access().bitField(31, 0).load()));

    } else if(option.access().load().equals(Data.valueOf(Type.CARD(3), 7))) {

      vars.extendRegValue.access().store(val.access().load());

    } else if(option.access().load().equals(Data.valueOf(Type.CARD(3), 0))) {

      vars.extendRegValue.access().store(
          Data.zeroExtend(TypeDefs.DWORD, val.access().bitField(7, 0).load()));

    } else if(option.access().load().equals(Data.valueOf(Type.CARD(3), 1))) {

      vars.extendRegValue.access().store(
          Data.zeroExtend(TypeDefs.DWORD, val.access().bitField(15, 0).load()));

    } else if(option.access().load().equals(Data.valueOf(Type.CARD(3), 2))) {

      vars.extendRegValue.access().store(
          Data.zeroExtend(TypeDefs.DWORD, val.access().bitField(31, 0).load()));

    } else if(option.access().load().equals(Data.valueOf(Type.CARD(3), 3))) {

      vars.extendRegValue.access().store(val.access().load());
    }



    // The shift is applied after extension and reads back the value just stored; with option 0, a
    // low byte of 0xF0 and shift 2, the final value is 0x3C0.
    vars.extendRegValue.access().store(
        vars.extendRegValue.access().load().shiftLeft(shift.access().load()));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
