/*
 * Defines the ldc1 op, which loads into an FPU register. Info builds a bare ldc1, and through the
 * #root shortcut Info_instruction builds one already wrapped in instruction, both from the same
 * three named arguments. syntax prints ft, offset and base in assembly order. image packs them
 * into a 32-digit encoding. action hands them, with the constant 8, to mips64_load_fpu_short.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Loads into the floating-point register ft instead of a general register, while base stays a
 * general register R.
 */
public final class ldc1 extends 
  IsaPrimitive
{         
  /**
   * This is the registry entry for the bare op; INFO below holds the single instance.
   */
  private static final class Info extends
    IsaPrimitiveInfoAnd
  {         
    Info()
    {         
      super(IsaPrimitiveKind.OP, "ldc1", ldc1.class, null);
      
      // ft is checked against FR.INFO and base against R.INFO, so the two operands come from
      // different register sets.
      addArgument("ft", FR.INFO);          
      addArgument("offset", TypeDefs.SHORT);          
      addArgument("base", R.INFO);          
      // The shortcut's argument list must match this one in names and types, because both create
      // methods read the same three keys from args.
      addShortcut(new Info_instruction(), "#root");

    }         
    /**
     * Each looked-up argument is cast to the class declared above, so an argument of another kind
     * fails here with a ClassCastException.
     */
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final FR ft = (FR)getArgument("ft", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      final R base = (R)getArgument("base", args);

      return new ldc1(ft, offset, base);
    }         
  }         

  /**
   * Declares the same arguments as Info, but create returns the new ldc1 inside an instruction, so
   * the #root shortcut yields a whole instruction rather than a bare op.
   */
  private static final class Info_instruction extends
    IsaPrimitiveInfoAnd
  {         
    Info_instruction()
    {         
      super(IsaPrimitiveKind.OP, "ldc1", instruction.class, null);
      
      addArgument("ft", FR.INFO);          
      addArgument("offset", TypeDefs.SHORT);          
      addArgument("base", R.INFO);

    }         
    public IsaPrimitive create(Map<String,IsaPrimitive> args)
    {         
      final FR ft = (FR)getArgument("ft", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      final R base = (R)getArgument("base", args);

      return new instruction(new ldc1(ft, offset, base));
    }         
  }         

  /**
   * Built once when the class loads. Info's constructor also builds the Info_instruction shortcut
   * at that time.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final FR ft;          
  public final Immediate offset;          
  public final R base;          

  /**
   * These checks run only with Java assertions enabled; without them, a wrong register kind or a
   * non-SHORT offset is stored unchecked.
   */
  public ldc1(FR ft, Immediate offset, R base) 
  {
    assert FR.INFO.isSupported(ft);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);

    this.ft = ft;
    this.offset = offset;
    this.base = base;

  }
  
  /**
   * Does nothing beyond the cast, yet syntax, image and action each call it before doing their
   * work.
   */
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

  }
  
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // The register names come from ft.syntax and base.syntax, and the offset is printed in decimal
    // from its BigInteger value.
    return String.format("ldc1 %s, %d(%s)", 
      ft.syntax(vars__), 
      offset.access().load().bigIntegerValue(), 
      base.syntax(vars__)
      );
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // Opcode 110101, and ft takes the slot rt has in ld, giving opcode, base, ft, offset: 32
    // digits in all.
    return String.format("110101%5s%5s%16s", 
      base.image(vars__), 
      ft.image(vars__), 
      offset.access().load().toString()
      );
  }
  
  /**
   * Uses mips64_load_fpu_short, which takes no second flag argument. Its first argument, 8,
   * matches ld's.
   */
  public void action(
    final ProcessingElement procElem, 
    final TemporaryVariables tempVars
    )
  {
    // The casts tie action to the mips64 PE and TempVars classes; any other implementation throws
    // ClassCastException here.
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    this.init(vars__);

    // Inline
    new mips64_load_fpu_short(new Immediate(Data.valueOf(Type.CARD(4), 8)), ft, offset, base).execute(pe__, vars__);
  }
}
