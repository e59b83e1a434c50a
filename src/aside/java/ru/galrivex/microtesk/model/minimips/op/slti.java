/*
 * Models a set-on-less-than with an immediate: rt receives the WORD value 1 when rs compares below
 * the sign-extended imm, otherwise 0. Info creates a bare slti and its "#root" shortcut,
 * Info_instruction, creates one inside an instruction, both from the arguments rt, rs and imm. The
 * object prints assembly text, builds its encoding, or performs the comparison on a processor
 * state.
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

public final class slti extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          slti.class,
          "slti",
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
      // Going through Object lets the cast compile whatever the relation of Primitive and
      // Immediate; the value must still be an Immediate at run time.
      final Immediate imm = (Immediate) (Object) getArgument("imm", args);

      return new slti(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "slti",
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

      return new instruction(new slti(rt, rs, imm));
    }
  }

  public static final IInfo INFO = new Info();

  public final REG rt;
  public final REG rs;
  public final Immediate imm;

  public slti(final REG rt, final REG rs, final Immediate imm) {
    assert REG.INFO.isSupported(rt);
    assert REG.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(imm.getType());

    this.rt = rt;
    this.rs = rs;
    this.imm = imm;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    // The immediate is printed from bigIntegerValue(false), the same call ori uses, even though
    // action sign-extends it.
    return (String.format("slti %s, %s, 0x%x", rt.syntax(peState), rs.syntax(peState), imm.access(pe).load().bigIntegerValue(false)));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    return (String.format("001010%s%s%s", rs.image(peState), rt.image(peState), imm.access(pe).load().toString()));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Sign extension copies imm's top bit into all upper bits of the widened WORD, unlike the zero
    // extension in ori. Equal values give compareTo 0 and so store 0: rs of 5 against imm 5 writes
    // 0, while rs of 4 writes 1.
    if(rs.access(pe).load().compareTo(Data.signExtend(TypeDefs.WORD, imm.access(pe).load())) < 0)
      rt.access(pe).store(Data.valueOf(TypeDefs.WORD, 1));
    else
      rt.access(pe).store(Data.valueOf(TypeDefs.WORD, 0));
  }
}
