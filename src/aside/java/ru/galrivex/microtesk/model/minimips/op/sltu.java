/*
 * Models sltu, which writes 1 into rd when rs is below rt with both read as unsigned 32-bit
 * values, and 0 otherwise. INFO declares the rd, rs and rt register arguments and creates the
 * operation, and its shortcut under "#root" creates it wrapped in an instruction. syntax prints
 * the operands in rd, rs, rt order, while image emits rs, rt, rd between fixed bit strings.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class sltu extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
        sltu.class,
        "sltu",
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

      return new sltu(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "sltu",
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

      return new instruction(new sltu(rd, rs, rt));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public sltu(REG rd, REG rs, REG rt) {
    // As in the other operations, these asserts act only when assertions are enabled.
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
      "sltu %s, %s, %s",
      rd.syntax(peState),
      rs.syntax(peState),
      rt.syntax(peState)
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "000000%s%s%s00000101011",
      rs.image(peState),
      rt.image(peState),
      rd.image(peState)
    );
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;
    // Both sides are cast to CARD(32), so the compare ignores sign: rs = 0xFFFFFFFF and rt = 1
    // gives 0 here, where a signed compare would treat rs as -1 and give 1.
    if (Data.cast(Type.CARD(32), rs.access(pe).load()).compareTo(Data.cast(Type.CARD(32), rt.access(pe).load())) < 0)
      rd.access(pe).store(Data.valueOf(TypeDefs.WORD, 1));
    else
      rd.access(pe).store(Data.valueOf(TypeDefs.WORD, 0));
  }
}
