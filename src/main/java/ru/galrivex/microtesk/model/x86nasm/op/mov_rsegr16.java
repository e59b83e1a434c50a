/*
 * Copies src into dst with no flag changes. Info builds the operation from dst then src, and its
 * "#root" shortcut gives the instruction-wrapped form. init does nothing, but syntax, image and
 * action call it first. syntax prints "mov dst, src", and image is ten fixed bits followed by the
 * two register encodings. action copies the whole value and records a 2-byte length.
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
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;

/**
 * Copies a 16-bit register into a segment register.
 */
public final class mov_rsegr16 extends IsaPrimitive
{
  /**
   * create casts the arguments to RSEG16 and R16, matching the types declared here and the
   * constructor's order.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_rsegr16", mov_rsegr16.class, null);
      addArgument("dst", RSEG16.INFO);
      addArgument("src", R16.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 dst = (RSEG16)getArgument("dst", args);
      R16 src = (R16)getArgument("src", args);
      return new mov_rsegr16(dst, src);
    }
  }

  /**
   * Builds the same operation as Info, wrapped in instruction for use on its own.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mov_rsegr16", instruction.class, null);
      addArgument("dst", RSEG16.INFO);
      addArgument("src", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 dst = (RSEG16)getArgument("dst", args);
      R16 src = (R16)getArgument("src", args);
      return new instruction(new mov_rsegr16(dst, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 dst;
  public final R16 src;

  public mov_rsegr16(RSEG16 dst, R16 src)
  {
    this.dst = dst;
    this.src = src;
    addArgument("dst", dst);
    addArgument("src", src);
  }

  /**
   * No temporaries are set, so unlike mov_rsegm16 there is no mod or rm to reset.
   */
  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("mov %s, %s", dst.text(vars__), src.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // No mod or rm field appears here; the dst encoding comes right after the fixed bits, and the
    // src encoding follows it.
    return String.format("1000111011%s%s", dst.image(vars__), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // A single load and store of the full register; no flag is read or written.
    dst.access(pe__, vars__).store(src.access(pe__, vars__).load());
    // Records a 2-byte instruction length.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
