/*
 * Models a conditional jump that needs both CF and ZF clear, with one relative operand. It
 * produces assembly text, a bit-string image and the execution step on a PE. Info creates a bare
 * jnbe from an argument map, while the "#root" shortcut Info_instruction returns a jnbe wrapped in
 * an instruction. syntax, image and action call init first and then use rel. action writes either
 * BRANCH and NEXTPC or the image size.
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

public final class jnbe extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super ( IsaPrimitiveKind . OP , "jnbe" , jnbe.class , null );
      addArgument ( "rel" , REL8.INFO );
      // This shortcut lets "#root" construction yield a full instruction from Info_instruction.
      addShortcut ( new Info_instruction() , new String[] { "#root" } );
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Reads the operand by the key "rel", the name declared with addArgument.
      IsaPrimitive rel = getArgument ( "rel" , args );
      return new jnbe (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super ( IsaPrimitiveKind . OP  , "jnbe" , instruction.class  , null );
      addArgument ( "rel" , REL8.INFO );
    }

    @Override
    public IsaPrimitive create ( Map< String , IsaPrimitive > args ) {
      IsaPrimitive rel = getArgument ( "rel" , args );
      // Wraps the new jnbe in an instruction, matching instruction.class passed to the superclass.
      return new instruction ( new jnbe ( rel ) );
    }
  }

  /**
   * Metadata used to construct jnbe objects.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public jnbe ( IsaPrimitive rel ) {
    modifier = Primitive.Modifier.NORMAL ;
    this.rel = rel ;
    // Keeps the operand both as a field and as the named argument "rel".
    addArgument ( "rel" , rel );
  }

  public final IsaPrimitive rel ;

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null ;
    final TempVars vars__ = (TempVars) tempVars ;

    init ( vars__ );

    // Prints the mnemonic, a space, and rel's text.
    return String . format ( "jnbe %s" , rel.text ( vars__ ) );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null ;
    final TempVars vars__ = (TempVars) tempVars ;

    init ( vars__ );

    // The fixed eight-bit prefix precedes rel's image.
    return
      String . format ( "01110111%s" , rel.image ( vars__ ) );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem ;
    final TempVars vars__ = (TempVars) tempVars ;

    init ( vars__ );

    // Taken only when CF and ZF are both 0. With &&, ZF is not read once CF is not 0; e.g. CF = 0,
    // ZF = 1 falls through.
    if ( pe__.CF . access () . load () . equals ( Data . valueOf ( TypeDefs.BIT, 0 ) ) && pe__.ZF . access () . load () . equals ( Data . valueOf ( TypeDefs.BIT, 0 ) ) )
    {
      pe__.BRANCH . access () . store ( Data . valueOf ( TypeDefs.BIT, 1 ) );
      // The target is IP plus rel sign-extended to WORD width; an all-ones rel gives IP - 1.
      pe__.NEXTPC . access () . store ( pe__.IP . access () . load () . add ( Data.signExtend ( TypeDefs.WORD , rel . access ( pe__, vars__ ) . load () ) )
);
    }
    else 
    {
      // The fall-through path stores only the image size 2 and leaves BRANCH and NEXTPC unchanged;
      // the taken path never sets this size.
      vars__.instruction_image_size . access () . store ( Data . valueOf ( TypeDefs.SIZE, 2 ) );
    }
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars;
  }
}
