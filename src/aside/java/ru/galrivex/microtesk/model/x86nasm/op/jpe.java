/*
 * Models a short conditional jump on the PF flag. Info builds it from one REL8 operand. syntax and
 * image render its assembly text and its bit encoding. action updates the processing element: when
 * PF is 1 it sets BRANCH and NEXTPC, and otherwise it only records an instruction size. syntax,
 * image and action each call init on the shared TempVars before reading the operand.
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

public final class jpe extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jpe", jpe.class, null);

      addArgument("rel", REL8.INFO);

      // The shortcut under "#root" lets the same operand list build a jpe already wrapped in an
      // instruction, through Info_instruction.create.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new jpe(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jpe", instruction.class, null);

      addArgument("rel", REL8.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new instruction(new jpe(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive rel;

  public jpe(IsaPrimitive rel) {
    this.rel = rel;

    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    return String.format("jpe %s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The fixed eight-bit prefix comes first, followed by whatever bit string the rel operand
    // produces.
    return String.format("01111010%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    if (pe__.PF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is IP plus the 8-bit offset sign-extended to WORD, so negative offsets jump
      // backward: with IP 0x0100 and rel -2, NEXTPC becomes 0x00FE.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    } else {
      // Only the not-taken path writes 2 to instruction_image_size; the taken path leaves that
      // temporary as it was.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
