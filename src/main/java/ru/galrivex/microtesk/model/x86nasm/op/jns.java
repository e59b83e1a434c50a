/*
 * Models a conditional short jump that is taken only when the SF flag holds 0. When taken, action
 * sets BRANCH to 1 and stores IP plus the sign-extended rel operand in NEXTPC. When not taken, it
 * stores 2 in instruction_image_size. Info describes the bare op with one rel argument and also
 * registers a shortcut whose factory wraps a new jns in instruction. syntax and image each call
 * init first, then format the mnemonic text or a fixed 8-bit literal around rel.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jns extends IsaPrimitive {

  /**
   * Metadata for the bare op; the shortcut added under "#root" lets the instruction-wrapped form
   * be built from the same rel argument.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jns", jns.class, null);

      addArgument("rel", REL8.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Looks rel up by the name passed to addArgument, so the argument map must use the key
      // "rel".
      IsaPrimitive rel = getArgument("rel", args);

      return new jns(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jns", instruction.class, null);

      addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      // Same rel lookup as Info, but the new op is returned inside an instruction.
      return new instruction(new jns(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Single operand: its text feeds syntax, its image feeds image and its loaded value feeds the
   * jump target.
   */
  public final IsaPrimitive rel;

  public jns(IsaPrimitive rel) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rel = rel;

    // Registers rel under the same name that both Info classes declare.
    addArgument("rel", rel);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    return String.format(
        "jns %s",
        rel.text(vars__)
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // The image is the fixed bit literal followed directly by rel's image, so its total length
    // depends on rel.
    return String.format(
        "01111001%s",
        rel.image(vars__)
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    {  /* condition */ if ((pe__.SF.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))) { 
     // Reached only when SF equals a zero BIT; BRANCH is set before NEXTPC is written.
     pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1)); 
     // Sign extension to WORD keeps a negative rel negative: a rel of 5 gives NEXTPC = IP + 5, and
     // a rel whose bits are all ones becomes -1, giving IP - 1.
     pe__.NEXTPC.access().store((pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())))); 
  }
else { 
     // пропуск инструкции с учётом длины образа инструкции
     vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2)); 
  }
}
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

}
