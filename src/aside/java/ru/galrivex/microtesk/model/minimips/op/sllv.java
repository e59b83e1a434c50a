/*
 * Models a variable left shift: rt is shifted left by an amount read from register rs and the
 * result stored into rd. Info creates a bare sllv and its "#root" shortcut, Info_instruction,
 * creates one inside an instruction from the same three register arguments. The object prints its
 * assembly text, builds its encoding, or performs the shift on a processor state.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class sllv extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          sllv.class,
          "sllv",
          new ArgumentDecls()
            .add("rd", REG.INFO)
            .add("rt", REG.INFO)
            .add("rs", REG.INFO),
            new Operation.Shortcuts()
              .addShortcut(new Info_instruction(), "#root")
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);

      return new sllv(rd, rt, rs);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "sllv",
          new ArgumentDecls()
            .add("rd", REG.INFO)
            .add("rt", REG.INFO)
            .add("rs", REG.INFO)
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);

      return new instruction(new sllv(rd, rt, rs));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rt;
  public final REG rs;

  public sllv(final REG rd, final REG rt, final REG rs) {
    // These checks run only with assertions enabled.
    assert REG.INFO.isSupported(rd);
    assert REG.INFO.isSupported(rt);
    assert REG.INFO.isSupported(rs);

    this.rd = rd;
    this.rt = rt;
    this.rs = rs;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    // Assembly order is rd, rt, rs, while the encoding below places rs first.
    return (String.format("sllv %s, %s, %s", rd.syntax(peState), rt.syntax(peState), rs.syntax(peState)));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    return (String.format("000000%s%s%s00000000100", rs.image(peState), rt.image(peState), rd.image(peState)));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Only bits 4 through 0 of rs set the shift, so the amount is 0 to 31 whatever rs holds; e.g.
    // rs of 33 (binary 100001) shifts by 1, and rs of 32 leaves rt unshifted.
    rd.access(pe).store(rt.access(pe).load().shiftLeft(rs.access(pe).bitField(4, 0).load()));
  }
}
