/*
 * Models the near jump with a 16-bit displacement. action always sets BRANCH and puts IP plus the
 * displacement into NEXTPC, and the enclosing instruction then copies NEXTPC to IP. Because
 * instruction updates IP only after the operation returns, the IP read here is this jump's own
 * address. No image size is stored, since a set BRANCH makes instruction ignore it.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.REL16;

/**
 * Jumps by a 16-bit offset from IP.
 */
public final class jmp_long extends IsaPrimitive
{
  /**
   * Declares one argument, rel, of mode REL16; unlike the register ops, rel is kept typed as
   * IsaPrimitive.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jmp_long", jmp_long.class, null);
      addArgument("rel", REL16.INFO);

      // Lets the op also be built at the root, already wrapped in instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive rel = getArgument("rel", args);
      return new jmp_long(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jmp_long", instruction.class, null);
      addArgument("rel", REL16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive rel = getArgument("rel", args);
      return new instruction(new jmp_long(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive rel;

  /**
   * Records rel both as a field and as the argument named "rel".
   */
  public jmp_long(IsaPrimitive rel)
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
    // The 8-bit prefix is followed directly by rel's image.
    return String.format("11101001%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // BRANCH = 1 tells instruction to load IP from NEXTPC instead of adding an image size.
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // With IP = 0x0100 and rel = 0x0020, NEXTPC becomes 0x0120.
    pe__.NEXTPC.access().store(pe__.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load())));
  }
}
