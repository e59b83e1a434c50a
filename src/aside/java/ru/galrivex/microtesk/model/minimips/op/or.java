/*
 * Models a three-register bitwise OR that stores rs OR rt into rd. The Info descriptor creates a
 * bare or from arguments named rd, rs and rt, while its "#root" shortcut, Info_instruction,
 * creates the same or inside an instruction. The built object renders its assembly text and
 * bit-string encoding and carries out the OR against a processor state.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class or extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          or.class,
          "or",
          new ArgumentDecls()
            .add("rd", REG.INFO)
            .add("rs", REG.INFO)
            .add("rt", REG.INFO),
            new Operation.Shortcuts()
              .addShortcut(new Info_instruction(), "#root")
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // Each argument is cast to REG, so a primitive of another kind fails here with a
      // ClassCastException.
      final REG rd = (REG) getArgument("rd", args);
      final REG rs = (REG) getArgument("rs", args);
      final REG rt = (REG) getArgument("rt", args);

      return new or(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "or",
          new ArgumentDecls()
            .add("rd", REG.INFO)
            .add("rs", REG.INFO)
            .add("rt", REG.INFO)
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rs = (REG) getArgument("rs", args);
      final REG rt = (REG) getArgument("rt", args);

      return new instruction(new or(rd, rs, rt));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public or(final REG rd, final REG rs, final REG rt) {
    // Checked only when assertions are enabled.
    assert REG.INFO.isSupported(rd);
    assert REG.INFO.isSupported(rs);
    assert REG.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    return (String.format("or %s, %s, %s", rd.syntax(peState), rs.syntax(peState), rt.syntax(peState)));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // The operand images are placed in rs, rt, rd order between fixed literal bits, so the
    // encoding order differs from the rd, rs, rt order printed by syntax.
    return (String.format("000000%s%s%s00000100101", rs.image(peState), rt.image(peState), rd.image(peState)));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // rs and rt are loaded before rd is written, so rd may be the same register as either source;
    // for example 0b1010 OR 0b0110 stores 0b1110.
    rd.access(pe).store(rs.access(pe).load().or(rt.access(pe).load()));
  }
}
