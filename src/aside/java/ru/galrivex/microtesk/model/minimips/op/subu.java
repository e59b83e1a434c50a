/*
 * Models subu, which subtracts rt from rs and writes the result to rd with no overflow test. INFO
 * declares the rd, rs and rt register arguments and builds the operation, and its "#root" shortcut
 * builds it wrapped in an instruction. syntax and image read the same three operands, with image
 * placing them as rs, rt, rd between fixed bit strings.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class subu extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
        subu.class,
        "subu",
        new ArgumentDecls()
          .add("rd", REG.INFO)
          .add("rs", REG.INFO)
          .add("rt", REG.INFO),
        new Shortcuts()
          .addShortcut(new Info_instruction(), new String[]{"#root"}));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rs = (REG) getArgument("rs", args);
      final REG rt = (REG) getArgument("rt", args);

      return new subu(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "subu",
        new ArgumentDecls()
          .add("rd", REG.INFO)
          .add("rs", REG.INFO)
          .add("rt", REG.INFO));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rs = (REG) getArgument("rs", args);
      final REG rt = (REG) getArgument("rt", args);

      return new instruction(new subu(rd, rs, rt));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public subu(REG rd, REG rs, REG rt) {
    // These asserts act only when the JVM runs with assertions enabled.
    assert REG.INFO.isSupported(rd);
    assert REG.INFO.isSupported(rs);
    assert REG.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public String syntax(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "subu %s, %s, %s",
      rd.syntax(peState),
      rs.syntax(peState),
      rt.syntax(peState)
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    // The prefix and suffix match those of sub except for the last bit of the suffix, so the two
    // encodings differ only there.
    return String.format(
      "000000%s%s%s00000100011",
      rs.image(peState),
      rt.image(peState),
      rd.image(peState)
    );
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;
    // Unlike sub, no widened temp or bit comparison is used: the difference is stored as
    // Data.subtract returns it, and no exception is raised for any operands. Both sources are read
    // before rd is written, so rd may equal rs or rt.
    rd.access(pe).store(rs.access(pe).load().subtract(rt.access(pe).load()));
  }
}
