/*
 * Models a short conditional jump on the SF flag. Info builds it from a single REL8 operand.
 * syntax prints "js" followed by the operand text, and image prefixes the operand bits with a
 * fixed eight-bit pattern. action branches when SF is 1, writing BRANCH and an IP-relative NEXTPC,
 * and otherwise records an instruction size of 2. Every public method first calls init with the
 * shared TempVars.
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

public final class js extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "js", js.class, null);

      addArgument("rel", REL8.INFO);

      // Registering Info_instruction under "#root" lets callers get a js already wrapped in an
      // instruction from the same rel argument.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new js(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "js", instruction.class, null);

      addArgument("rel", REL8.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive rel = getArgument("rel", args);

      return new instruction(new js(rel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive rel;

  public js(IsaPrimitive rel) {
    this.rel = rel;

    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    return String.format("js %s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The operand's encoding is appended after the fixed prefix, so the final bit count depends on
    // what rel.image returns.
    return String.format("01111000%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    if (pe__.SF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // The offset is sign-extended to WORD before being added: with IP 0x0300 and rel -16, NEXTPC
      // is 0x02F0.
      pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
    } else {
      // The else branch is the only place this method writes instruction_image_size.
      vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
