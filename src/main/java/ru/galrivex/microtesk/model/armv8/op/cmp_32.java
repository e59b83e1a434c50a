/*
 * Models the 32-bit compare of a register with a 12-bit immediate. It mirrors cmp, but takes a
 * REG_32 operand, stores sf=0 in init and widens the register value before execution. The shared
 * TempVars fields sf_53, op_53 and S_53 are rewritten by init at the start of syntax, image and
 * action, and aix and AddImmGeneral read them afterwards. Execution goes through AddImmGeneral
 * with register index 31 as destination, so the computation itself is shared with the 64-bit form.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp_32 extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmp_32", cmp_32.class, null);
      addArgument("rn", REG_32.INFO);
      // imm12 spans 0..4095. The shift is 2 bits, matching cmp.
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      return new cmp_32(rn, imm12, shift);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmp_32", instruction.class, null);

      addArgument("rn", REG_32.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      return new instruction(new cmp_32(rn, imm12, shift));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rn;
  public final Immediate imm12;
  public final Immediate shift;

  public cmp_32(final REG_32 rn, final Immediate imm12, final Immediate shift) {
    super();

    this.rn = rn;
    this.imm12 = imm12;
    this.shift = shift;

    this.modifier = Primitive.Modifier.PSEUDO;

    this.addArgument("rn", rn);
    this.addArgument("imm12", imm12);
    this.addArgument("shift", shift);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    // sf=0 is the only difference from cmp's init. aix, sp and AddImmGeneral all read sf_53, so
    // this one store switches them to the 32-bit variant.
    _tv_.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
    _tv_.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
    _tv_.S_53.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    String syntax = null;
    // register 31 is printed as the stack pointer
    if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0x1f)))
      syntax = new sp(new Immediate(_tv_.sf_53.access())).text(_tv_);
    else
      syntax = rn.text(_tv_);
    syntax =
        String
            .format(
                "%s, %s",
                syntax,
                new aix(new Immediate(_tv_.sf_53.access()), imm12, shift, new Immediate(
                    _tv_.op_53.access()), new Immediate(_tv_.S_53.access())).text(_tv_));
    // The mnemonic is the same "cmp" text as in the 64-bit op, so the width shows only through the
    // register and immediate operands.
    syntax = String.format("%s %s", "cmp", syntax);
    return syntax;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // The layout is the same as in cmp: 22 characters from aix, then rn and destination index 31
    // with 5 each. Only the sf value inside aix's part differs.
    return String.format("%22s%5s%5s", new aix(new Immediate(_tv_.sf_53.access()), imm12, shift,
            new Immediate(_tv_.op_53.access()), new Immediate(_tv_.S_53.access())).image(_tv_), rn
            .image(_tv_), Data.valueOf(TypeDefs.INDEX, 0x1f).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE _pe_ = (PE) procElem;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // The 32-bit register value is zero-extended to DWORD so that AddImmGeneral receives the same
    // operand width as from cmp. For example, 0xFFFFFFFF becomes 0x00000000FFFFFFFF, not all ones
    // as sign extension would give. The sf=0 argument then tells AddImmGeneral to work at 32 bits.
    new AddImmGeneral(new Immediate(Data.valueOf(TypeDefs.INDEX, 31)), new Immediate(rn.i.access()),
            new Immediate(Data.zeroExtend(TypeDefs.DWORD, rn.access(_pe_, _tv_).load())), imm12, shift,
            new Immediate(_tv_.op_53.access()), new Immediate(_tv_.S_53.access()), new Immediate(
                _tv_.sf_53.access())).execute(_pe_, _tv_);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;

  }

}
