/*
 * Models the sltiu operation, which writes 1 into rt when rs is below the sign-extended 16-bit
 * immediate in an unsigned compare, and 0 otherwise. Info, exposed as INFO, declares the rt, rs
 * and imm arguments and builds the operation from a map of primitives. Its shortcut
 * Info_instruction builds the same operation wrapped in an instruction. syntax, image and action
 * each read the three final operand fields against the PE state passed in.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class sltiu extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      // The shortcut is registered under "#root", so the same three arguments can also yield a
      // complete instruction rather than the bare operation.
      super(
        sltiu.class,
        "sltiu",
        new ArgumentDecls()
          .add("rt", REG.INFO)
          .add("rs", REG.INFO)
          .add("imm", TypeDefs.SHORT),
        new Shortcuts()
          .addShortcut(new Info_instruction(), new String[]{"#root"}));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);
      final Immediate imm = (Immediate) (Object) getArgument("imm", args);

      return new sltiu(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "sltiu",
        new ArgumentDecls()
          .add("rt", REG.INFO)
          .add("rs", REG.INFO)
          .add("imm", TypeDefs.SHORT));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);
      final Immediate imm = (Immediate) (Object) getArgument("imm", args);

      return new instruction(new sltiu(rt, rs, imm));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rt;
  public final REG rs;
  public final Immediate imm;

  public sltiu(REG rt, REG rs, Immediate imm) {
    // These checks run only when the JVM has assertions enabled; otherwise operands of another
    // type pass without a check here.
    assert REG.INFO.isSupported(rt);
    assert REG.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(imm.getType());

    this.rt = rt;
    this.rs = rs;
    this.imm = imm;
  }

  @Override
  public String syntax(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "sltiu %s, %s, 0x%x",
      rt.syntax(peState),
      rs.syntax(peState),
      imm.access(pe).load().bigIntegerValue(false)
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "001011%s%s%s",
      rs.image(peState),
      rt.image(peState),
      imm.access(pe).load().toString()
    );
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;
    // The immediate is sign-extended before the unsigned compare, so imm 0xFFFF becomes
    // 0xFFFFFFFF: with rs = 5 the test 5 < 0xFFFFFFFF holds and rt gets 1, while rs = 0xFFFFFFFF
    // gives 0.
    if (Data.cast(Type.CARD(32), rs.access(pe).load()).compareTo(Data.signExtend(Type.CARD(32), imm.access(pe).load())) < 0)
      rt.access(pe).store(Data.valueOf(TypeDefs.WORD, 1));
    else
      rt.access(pe).store(Data.valueOf(TypeDefs.WORD, 0));
  }
}
