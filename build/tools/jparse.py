import re
def mask(src):
    """Return a copy where string/char literal contents and comments are replaced by spaces (same length)."""
    out=list(src); i=0; n=len(src)
    while i<n:
        c=src[i]
        if src.startswith('//',i):
            j=src.find('\n',i); j=n if j<0 else j
            for k in range(i,j): out[k]=' '
            i=j
        elif src.startswith('/*',i):
            j=src.find('*/',i+2); j=n if j<0 else j+2
            for k in range(i,j):
                if src[k]!='\n': out[k]=' '
            i=j
        elif src.startswith('"""',i):
            j=src.find('"""',i+3); j=n if j<0 else j+3
            for k in range(i+3,j-3):
                if src[k]!='\n': out[k]=' '
            i=j
        elif c=='"' or c=="'":
            j=i+1
            while j<n and src[j]!=c:
                if src[j]=='\\': j+=1
                j+=1
            for k in range(i+1,min(j,n)): out[k]=' '
            i=j+1
        else: i+=1
    return ''.join(out)

def match_brace(m, i):
    """m masked text, i index of '{' or '('. return index of matching close."""
    o=m[i]; c={'{':'}','(':')','[':']'}[o]; d=0
    for j in range(i,len(m)):
        if m[j]==o: d+=1
        elif m[j]==c:
            d-=1
            if d==0: return j
    return -1

KW={'if','for','while','switch','catch','synchronized','return','new','else','try','do'}
def methods(src, m=None):
    """yield (name, headstart, bodyopen, bodyclose) for method/ctor bodies"""
    m = m or mask(src)
    for bo in [i for i,ch in enumerate(m) if ch=='{']:
        j=bo-1
        while j>=0 and m[j].isspace(): j-=1
        # skip throws clause
        k=m.rfind(')',0,bo)
        if k<0: continue
        between=m[k+1:bo].strip()
        if between and not re.fullmatch(r'throws\s+[\w.,\s]+',between): continue
        # find matching open paren
        d=0; p=k
        while p>=0:
            if m[p]==')': d+=1
            elif m[p]=='(':
                d-=1
                if d==0: break
            p-=1
        q=p-1
        while q>=0 and m[q].isspace(): q-=1
        e=q+1
        while q>=0 and (m[q].isalnum() or m[q] in '_$'): q-=1
        name=m[q+1:e]
        if not name or name in KW: continue
        # require something like a type/modifier before name (not '.' => not a call, not '=' )
        r=q
        while r>=0 and m[r].isspace(): r-=1
        if r>=0 and m[r] in '.=(,!&|?:+-*/': continue
        bc=match_brace(m,bo)
        ls=m.rfind('\n',0,q)+1
        yield name, ls, bo, bc
