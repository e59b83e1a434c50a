/*
 * Three-register add: action loads rs and rt, adds them and stores the sum into rd. Info builds
 * the bare operation from three REG arguments. Its shortcut entry, Info_instruction, builds the
 * same addu wrapped in an instruction. syntax lists the operands as rd, rs, rt, but image places
 * them as rs, rt, rd.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class addu extends Operation {

  private static final class Info extends InfoAndRule {
    Info() {
      super(
          /* class  */ addu.class,
          /* name   */ "addu",
          /* args   */ new ArgumentDecls().add("rd", REG.INFO).add("rs", REG.INFO).add("rt",
              REG.INFO),
          /* shrcts */ new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = getArgument("rd", args);
      final REG rs = getArgument("rs", args);
      final REG rt = getArgument("rt", args);
      return new addu(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(
          /* class */ instruction.class,
          /* name  */ "addu",
          /* args  */ new ArgumentDecls().add("rd", REG.INFO).add("rs", REG.INFO).add("rt",
              REG.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = getArgument("rd", args);
      final REG rs = getArgument("rs", args);
      final REG rt = getArgument("rt", args);
      return new instruction(new addu(rd, rs, rt));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public addu(final REG rd, final REG rs, final REG rt) {
    // These checks run only when the JVM has assertions enabled. Otherwise any REG is accepted.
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
    return String.format("addu %s, %s, %s", rd.syntax(peState), rs.syntax(peState),
        rt.syntax(peState));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    // Operand order differs from syntax: rs, rt and rd images follow the "000000" prefix, and
    // "00000100001" ends the string.
    return String.format("000000%s%s%s00000100001", rs.image(peState), rt.image(peState),
        rd.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // Both loads finish before the store, so when rd names the same register as rs the old value
    // is used: rd = rs = $3 holding 4 and rt holding 5 leaves 9 in $3.
    rd.access(pe).store(rs.access(pe).load().add(rt.access(pe).load()));
  }
}
