/*
 * Register-and-immediate AND: action zero-extends the SHORT immediate imm to WORD, ANDs it with rs
 * and stores the result in rt. Info builds the bare operation from two REG arguments and imm. The
 * "#root" shortcut Info_instruction returns it wrapped in an instruction. Here rt is the
 * destination and comes first in syntax, but image places rs before rt and appends the immediate's
 * string last.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class andi extends Operation {

  private static final class Info extends InfoAndRule {
    Info() {
      super(
          /* class  */ andi.class,
          /* name   */ "andi",
          /* args   */ new ArgumentDecls().add("rt", REG.INFO).add("rs", REG.INFO).add("imm",
              TypeDefs.SHORT),
          /* shrcts */ new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rt = getArgument("rt", args);
      final REG rs = getArgument("rs", args);
      // The map entry for "imm" is taken as an Immediate. The constructor then checks with an
      // assertion that its type is SHORT.
      final Immediate imm = getArgument("imm", args);
      return new andi(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(
          /* class */ instruction.class,
          /* name  */ "andi",
          /* args  */ new ArgumentDecls().add("rt", REG.INFO).add("rs", REG.INFO).add("imm",
              TypeDefs.SHORT)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rt = getArgument("rt", args);
      final REG rs = getArgument("rs", args);
      final Immediate imm = getArgument("imm", args);
      return new instruction(new andi(rt, rs, imm));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rt;
  public final REG rs;
  public final Immediate imm;

  public andi(final REG rt, final REG rs, final Immediate imm) {
    assert REG.INFO.isSupported(rt);
    assert REG.INFO.isSupported(rs);
    // Type equality is checked only when assertions are enabled. A wider immediate would otherwise
    // pass into zeroExtend.
    assert TypeDefs.SHORT.equals(imm.getType());

    this.rt = rt;
    this.rs = rs;
    this.imm = imm;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;
    // The immediate is printed in hex with a 0x prefix, unlike the registers, which print in
    // decimal.
    return String.format("andi %s, %s, 0x%x", rt.syntax(peState), rs.syntax(peState), imm
        .access(pe).load().bigIntegerValue(false));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    // The "001100" prefix is followed by the rs image, the rt image and the immediate's string,
    // with no trailing literal.
    return String.format("001100%s%s%s", rs.image(peState), rt.image(peState), imm.access(pe).load()
        .toString());
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // The upper bits are zero-filled before the AND, so imm 0xFFFF gives mask 0x0000FFFF. This
    // keeps the low 16 bits of rs and always clears the upper 16 in rt.
    rt.access(pe).store(
        rs.access(pe).load().and(Data.zeroExtend(TypeDefs.WORD, imm.access(pe).load())));
  }
}
