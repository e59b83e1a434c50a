/*
 * Unconditional jump by a signed 16-bit displacement, which can be built alone or wrapped as a
 * whole instruction. Info and Info_instruction both take a SWORD rel, and the second wraps the new
 * jmp_long in instruction. syntax, image and action each call init first, which does nothing here.
 * action always branches: it sets BRANCH and stores rel in NEXTPC.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Jumps by a signed 16-bit offset from IP.
 */
public final class jmp_long extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jmp_long", jmp_long.class, null);
      addArgument("rel", TypeDefs.SWORD);

      // The "#root" shortcut lets jmp_long be built directly as a complete instruction through
      // Info_instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate rel = (Immediate)getArgument("rel", args);
      return new jmp_long(rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jmp_long", instruction.class, null);
      addArgument("rel", TypeDefs.SWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate rel = (Immediate)getArgument("rel", args);
      return new instruction(new jmp_long(rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  /**
   * The SWORD type of rel comes from the Info classes, and this constructor does not check it.
   */
  public jmp_long(Immediate rel)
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
    return String.format("jmp <label>%s", rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Opcode 11101001 is followed by rel's own image, not its raw loaded bits.
    return String.format("11101001%s", rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // There is no condition and no image size store. Sign extension keeps a negative rel, such as
    // -3, negative in WORD.
    pe__.NEXTPC.access().store(Data.signExtend(TypeDefs.WORD, rel.access(pe__, vars__).load()));
  }
}
