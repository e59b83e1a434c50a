/*
 * Models a short conditional jump taken when the PF flag is 0, the opposite test from jpe. Info
 * builds it from one REL8 operand. syntax and image render its assembly text and its bit encoding.
 * action either sets BRANCH and NEXTPC or only records an instruction size. syntax, image and
 * action each call init on the shared TempVars before touching the operand.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.REL8;

public final class jpo extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jpo", jpo.class, null);

      addArgument("rel", REL8.INFO);

      // The shortcut under "#root" lets the same operand list build a jpo already wrapped in an
      // instruction, through Info_instruction.create.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new jpo(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jpo", instruction.class, null);

      addArgument("rel", REL8.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new instruction(new jpo(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive rel;

  public jpo(IsaPrimitive rel) {
    this.rel = rel;

    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    return String.format("jpo %s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The fixed eight-bit prefix differs from jpe's only in its last bit, and the rel operand's
    // bit string follows it.
    return String.format("01111011%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    if (pe__.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // NEXTPC is IP plus the sign-extended 8-bit offset: with IP 0x0200 and rel 5 the target is
      // 0x0205, and with rel -5 it is 0x01FB.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    } else {
      // The size 2 is stored only when the jump is not taken; a taken jump leaves
      // instruction_image_size untouched.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
