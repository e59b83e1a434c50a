/*
 * Models the 64-bit compare of a register with a 12-bit immediate as a pseudo op. init writes sf,
 * op and S into the shared TempVars fields sf_53, op_53 and S_53. syntax, image and action each
 * call init first and then read those fields, so the values they see always come from this op even
 * if another op used the same TempVars before. The immediate is formatted and encoded by aix, and
 * execution is delegated to AddImmGeneral with register index 31 as destination.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class cmp extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmp", cmp.class, null);
      addArgument("rn", REG.INFO);
      // imm12 spans 0..4095, and the 2-bit shift is handed on unchanged to aix and AddImmGeneral.
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rn = (REG) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      return new cmp(rn, imm12, shift);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmp", instruction.class, null);

      addArgument("rn", REG.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rn = (REG) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      return new instruction(new cmp(rn, imm12, shift));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rn;
  public final Immediate imm12;
  public final Immediate shift;

  public cmp(final REG rn, final Immediate imm12, final Immediate shift) {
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
    // With sf=1, op=1 and S=1, the A64 add/subtract-immediate fields select the 64-bit, subtract,
    // flag-setting variant. cmp_32 differs only by storing sf=0.
    _tv_.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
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
    // aix receives the same sf, op and S values that init just stored, plus imm12 and shift, so
    // the printed immediate uses the same settings as the encoding and the execution.
    syntax =
        String
            .format(
                "%s, %s",
                syntax,
                new aix(new Immediate(_tv_.sf_53.access()), imm12, shift, new Immediate(
                    _tv_.op_53.access()), new Immediate(_tv_.S_53.access())).text(_tv_));
    syntax = String.format("%s %s", "cmp", syntax);
    return syntax;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // aix's image, built from sf, op, S, imm12 and shift, fills the first 22 characters. rn's
    // image and index 31 as destination follow in 5 characters each, for 32 in total.
    return String.format("%22s%5s%5s", new aix(new Immediate(_tv_.sf_53.access()), imm12, shift,
            new Immediate(_tv_.op_53.access()), new Immediate(_tv_.S_53.access())).image(_tv_), rn
            .image(_tv_), Data.valueOf(TypeDefs.INDEX, 0x1f).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE _pe_ = (PE) procElem;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // The destination is index 31 and no other register is written here. rn is passed twice, once
    // as its index and once as the value read through rn.access at this moment. op, S and sf come
    // from the TempVars fields set by init.
    new AddImmGeneral(new Immediate(Data.valueOf(TypeDefs.INDEX, 31)),
        new Immediate(rn.i.access()), new Immediate(rn.access(_pe_, _tv_)),
        imm12, shift, new Immediate(_tv_.op_53.access()), new Immediate(
            _tv_.S_53.access()), new Immediate(_tv_.sf_53.access())).execute(_pe_, _tv_);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;

  }

}
