/*
 * Bitwise AND of two registers: action loads rs and rt from the PE state, ANDs them and writes the
 * result to rd. Info builds the bare operation from three REG arguments. Its "#root" shortcut,
 * Info_instruction, returns the same and wrapped in an instruction. Assembly text lists rd first,
 * while the image string places rs, rt, rd between fixed literals.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class and extends Operation {

  private static final class Info extends InfoAndRule {
    Info() {
      super(
          /* class  */ and.class,
          /* name   */ "and",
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
      return new and(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(
          /* class */ instruction.class,
          /* name  */ "and",
          /* args  */ new ArgumentDecls().add("rd", REG.INFO).add("rs", REG.INFO).add("rt",
              REG.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rd = getArgument("rd", args);
      final REG rs = getArgument("rs", args);
      final REG rt = getArgument("rt", args);
      // The arguments are read under the same names as in Info, so both factories accept the same
      // map.
      return new instruction(new and(rd, rs, rt));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public and(final REG rd, final REG rs, final REG rt) {
    // These checks run only when assertions are enabled. Without them an unsupported mode is
    // stored as is.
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
    return String.format("and %s, %s, %s", rd.syntax(peState), rs.syntax(peState),
        rt.syntax(peState));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    // Only the trailing literal separates this from addu's layout. The operand images go in rs,
    // rt, rd order.
    return String.format("000000%s%s%s00000100100", rs.image(peState), rt.image(peState),
        rd.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // Both operands are loaded before rd is written, so rd may name the same register as rs or rt.
    rd.access(pe).store(rs.access(pe).load().and(rt.access(pe).load()));
  }
}
