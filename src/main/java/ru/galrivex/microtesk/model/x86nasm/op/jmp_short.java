/*
 * Models an unconditional short jump whose target is IP plus a signed REL8 offset. It is built
 * bare by Info or wrapped in instruction through the #root shortcut. syntax prints jmp with rel's
 * text, and image emits a fixed 8-bit prefix followed by rel's image. action always branches, so
 * it never writes the image size that the conditional jumps store on fall-through. init does
 * nothing.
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

/**
 * Jumps by a signed 8-bit offset from IP.
 */
public final class jmp_short extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jmp_short", jmp_short.class, null);
      addArgument("rel", REL8.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive rel = getArgument("rel", args);
      return new jmp_short(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jmp_short", instruction.class, null);
      addArgument("rel", REL8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive rel = getArgument("rel", args);
      return new instruction(new jmp_short(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  /**
   * rel is kept as a field for the renderers and action, and is registered under "rel", the key
   * both factories read it by.
   */
  public jmp_short(IsaPrimitive rel)
  {
    this.rel = rel;
    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("jmp %s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("11101011%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // rel is sign-extended to WORD before it is added to IP. An offset of 0xFE therefore adds
    // minus 2, and 0x7F adds 127, so the reachable targets run from IP minus 128 to IP plus 127.
    pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
  }
}
