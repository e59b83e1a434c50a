/*
 * Models a short conditional jump on the ZF flag. Info builds it from one REL8 operand. syntax
 * prints "jz" followed by the operand text, and image appends the operand bits to a fixed
 * eight-bit pattern. action branches when ZF is 1, setting BRANCH and an IP-relative NEXTPC, and
 * otherwise stores 2 as the instruction size. syntax, image and action all call init with the
 * shared TempVars first.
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

public final class jz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jz", jz.class, null);

      addArgument("rel", REL8.INFO);

      // The "#root" shortcut gives a second builder, Info_instruction, which returns the jz
      // wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new jz(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jz", instruction.class, null);

      addArgument("rel", REL8.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new instruction(new jz(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive rel;

  public jz(IsaPrimitive rel) {
    this.rel = rel;

    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    return String.format("jz %s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The fixed eight-bit prefix is followed by the rel operand's bit string in the same way as
    // the other short jumps.
    return String.format("01110100%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    if (pe__.ZF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The target is IP plus the sign-extended 8-bit offset: with IP 0x0010 and rel 127, NEXTPC
      // becomes 0x008F, which is the largest forward step an 8-bit offset allows.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    } else {
      // When ZF is not 1, only the instruction size is recorded, and BRANCH and NEXTPC are left as
      // they were.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
