/*
 * Models an OR with an immediate, storing rs OR the zero-extended imm into rt. Info builds a bare
 * ori and its "#root" shortcut, Info_instruction, builds one inside an instruction, both from the
 * arguments rt, rs and imm. The object prints assembly text, builds an encoding, or applies the OR
 * to a processor state.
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

public final class ori extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          ori.class,
          "ori",
          new ArgumentDecls()
            .add("rt", REG.INFO)
            .add("rs", REG.INFO)
            .add("imm", TypeDefs.SHORT),
            new Operation.Shortcuts()
              .addShortcut(new Info_instruction(), "#root")
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);
      // Casting through Object compiles even if Primitive and Immediate are unrelated types; at
      // run time the value must still be an Immediate or the cast throws.
      final Immediate imm = (Immediate) (Object) getArgument("imm", args);

      return new ori(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "ori",
          new ArgumentDecls()
            .add("rt", REG.INFO)
            .add("rs", REG.INFO)
            .add("imm", TypeDefs.SHORT)
        );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rs = (REG) getArgument("rs", args);
      final Immediate imm = (Immediate) (Object) getArgument("imm", args);

      return new instruction(new ori(rt, rs, imm));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rt;
  public final REG rs;
  public final Immediate imm;

  public ori(final REG rt, final REG rs, final Immediate imm) {
    assert REG.INFO.isSupported(rt);
    assert REG.INFO.isSupported(rs);
    // Only checked with assertions enabled; an imm of another type would otherwise reach action
    // unchanged.
    assert TypeDefs.SHORT.equals(imm.getType());

    this.rt = rt;
    this.rs = rs;
    this.imm = imm;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    return (String.format("ori %s, %s, 0x%x", rt.syntax(peState), rs.syntax(peState), imm.access(pe).load().bigIntegerValue(false)));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // Unlike the register-only formats there are no trailing literal bits: the immediate's string
    // form ends the encoding, after rs and rt.
    return (String.format("001101%s%s%s", rs.image(peState), rt.image(peState), imm.access(pe).load().toString()));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Zero extension fills the widened immediate's upper bits with 0, so rs's upper bits pass to
    // rt unchanged even when imm's top bit is set; e.g. imm 0x8000 widens to a WORD whose only set
    // bit is that same bit.
    rt.access(pe).store(rs.access(pe).load().or(Data.zeroExtend(TypeDefs.WORD, imm.access(pe).load())));
  }
}
