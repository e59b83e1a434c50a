/*
 * Models sub, which subtracts rt from rs and stores the 32-bit difference in rd unless it
 * overflows. INFO declares the three register arguments and, through the "#root" shortcut, can
 * also wrap the operation in an instruction. action works through the shared pe.temp location: it
 * writes the 33-bit difference there, then compares its top two bits. On overflow it records the
 * current instruction address in COP0_R entry 14 and raises "IntegerOverflow" instead of writing
 * rd.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class sub extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
        sub.class,
        "sub",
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

      return new sub(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
        instruction.class,
        "sub",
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

      return new instruction(new sub(rd, rs, rt));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public sub(REG rd, REG rs, REG rt) {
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
      "sub %s, %s, %s",
      rd.syntax(peState),
      rs.syntax(peState),
      rt.syntax(peState)
    );
  }

  @Override
  public String image(PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "000000%s%s%s00000100010",
      rs.image(peState),
      rt.image(peState),
      rd.image(peState)
    );
  }

  public void action(PEState peState) {
    final PE pe = (PE) peState;
    // Operands are sign-extended to 33 bits so that bits 32 and 31 of the result differ on overflow
    pe.temp.access().store(
      Location.concat(new Location[]{rs.access(pe), rs.access(pe).bitField(31, 31)}).load().subtract(
        Location.concat(new Location[]{rt.access(pe), rt.access(pe).bitField(31, 31)}).load()));
    // Example: rs = 0x7FFFFFFF and rt = 0xFFFFFFFF (-1) give 0x07FFFFFFF - 0x1FFFFFFFF =
    // 0x080000000 in 33 bits; bit 32 is 0 and bit 31 is 1, so this branch is taken.
    if (! pe.temp.access().bitField(32,32).load().equals(pe.temp.access().bitField(31, 31).load())) {
      // The CIA value is saved first, so it is already recorded when Execution.exception runs.
      pe.COP0_R.access(14).store(pe.CIA.access().load());
      Execution.exception("IntegerOverflow");
    } else {
      // Only the low 32 bits go to rd; when bits 32 and 31 agree, the top bit adds nothing.
      rd.access(pe).store(pe.temp.access().bitField(31, 0).load());
    }
  }
}
